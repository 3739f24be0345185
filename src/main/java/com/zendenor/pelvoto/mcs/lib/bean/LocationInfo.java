/*
 * Holds a coordinate pair whose longitude and latitude are strings serialized under the JSON keys
 * x and y, plus address parts with no @Expose that a Gson built with
 * excludeFieldsWithoutExposeAnnotation leaves out. The address setters return this so they can be
 * chained after create, which copy uses to rebuild an instance field by field.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

public class LocationInfo extends BaseBean {
    public static LocationInfo create(String lng, String lat) {
        return new LocationInfo(lng, lat);
    }

    /**
     * lng is written as x and lat as y; swapping these annotations would swap the coordinates on
     * the wire.
     */
    @Expose
    @SerializedName("x")
    String lng;

    @Expose
    @SerializedName("y")
    String lat;

    String country;

    String province;

    String city;

    String district;

    String street;

    String address;

    /**
     * The only constructor requires both coordinates, so create and copy always pass them in this
     * order: longitude, then latitude.
     */
    public LocationInfo(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public double getLngAsDouble() {
        return super.toDouble(getLng());
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public double getLatAsDouble() {
        return super.toDouble(getLat());
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns this so the setters can be chained, as copy does.
     */
    public LocationInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public LocationInfo setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public LocationInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public LocationInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getStreet() {
        return street;
    }

    public LocationInfo setStreet(String street) {
        this.street = street;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public LocationInfo setDistrict(String district) {
        this.district = district;
        return this;
    }

    @Override
    public LocationInfo copy() {
        // The copy is built field by field, so a field added to this class has to be added to this
        // chain as well, or copies will lose it.
        return create(getLng(), getLat()).setCountry(getCountry()).setProvince(getProvince()).setCity(getCity()).setDistrict(getDistrict()).setStreet(getStreet()).setAddress(getAddress());
    }
}
