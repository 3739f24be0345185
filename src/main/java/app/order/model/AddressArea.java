package app.order.model;

import java.io.Serializable;

/**
 * Region codes of an address, used to preselect the region picker.
 */
public class AddressArea implements Serializable {
    /**
     * These are codes, not display names. Each one may be null when absent.
     */
    public String province_code;
    public String city_code;
    public String area_code;

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getArea_code() {
        return area_code;
    }
}
