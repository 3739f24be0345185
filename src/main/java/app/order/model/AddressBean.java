package app.order.model;

import java.io.Serializable;

/**
 * A saved delivery address; is_default is 1 for the default one. Passed between screens as the "bean" extra.
 */
public class AddressBean implements Serializable {
    public String id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String detail;
    /**
     * 1 marks the default address; any other value marks a plain one. AddressListCallback picks
     * the address to preselect by this field.
     */
    public int is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public int getIs_default() {
        return is_default;
    }
}
