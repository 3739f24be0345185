/*
 * Carries an address response: contact fields, three balance strings and a list of saved
 * addresses. Gson maps these from JSON, and a SerializedName annotation renames a key where one is
 * present. Each field is public and also has a getter and setter that reach the same storage, so a
 * write through either path is seen by both.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressList implements Serializable {
    public String org_id;
    @SerializedName("username")
    public String userName;
    public String phone;
    @SerializedName("r_address")
    public String address;
    public String act_id;
    @SerializedName("banner_img")
    public String imageUrl;
    /**
     * The JSON key in the annotation decides the mapping, not the Java name. Renaming current,
     * total or year therefore leaves parsing intact, but changing the annotation text breaks it.
     */
    @SerializedName("org_balance")
    public String current;

    @SerializedName("act_balance")
    public String total;

    @SerializedName("act_total_balance")
    public String year;

    @SerializedName("address_list")
    public ArrayList<AddressInfo> addressList;


    public String getAct_id() {
        return act_id;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<AddressInfo> getAddressList() {
        return addressList;
    }

    public String getCurrent() {
        return current;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotal() {
        return total;
    }

    public String getUserName() {
        return userName;
    }

    public String getYear() {
        return year;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressList(ArrayList<AddressInfo> addressList) {
        this.addressList = addressList;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Static nested, so an AddressInfo exists without an enclosing AddressList. Its four fields
     * have no annotations and map under their own names.
     */
    public static class AddressInfo implements Serializable {
        public String id;
        public String name;
        public String phone;
        public String address;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

}
