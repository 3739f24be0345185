/*
 * Holds one delivery address that Gson maps to and from JSON, with @Expose and @SerializedName
 * tying each field to a short wire key. Province, city and district are stored as codes. Their
 * display names come from the nameValues map, which is keyed by those codes, so the three Text
 * getters look up their own code in that one shared map. The default flag travels as a string and
 * is converted to and from a boolean by setIsDefault and isDefault.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;

import java.util.Map;

public class Address extends BaseBean {
    /**
     * Wire values of the dfltAddress flag; only DEFAULT_ADDRESS_TRUE makes isDefault return true.
     */
    private static final String DEFAULT_ADDRESS_TRUE = "1";
    private static final String DEFAULT_ADDRESS_FALSE = "0";
    @Expose
    @SerializedName("regionName")
    private Map<String, String> nameValues;
    @Expose
    @SerializedName("addrId")
    private String addressId;
    @Expose
    @SerializedName("memId")
    private String uid;
    @Expose
    @SerializedName("consignee")
    private String receiverName;
    /**
     * On input Gson reads either mobilePhoneNo or phoneNo into this field; on output it always
     * writes mobilePhoneNo.
     */
    @Expose
    @SerializedName(value = "mobilePhoneNo", alternate = {"phoneNo"})
    private String receiverMobile;
    @Expose
    @SerializedName("provCode")
    private String provinceCode;
    @Expose
    @SerializedName("ctyCode")
    private String cityCode;
    @Expose
    @SerializedName("dstrCode")
    private String districtCode;
    @Expose
    @SerializedName("detlAddress")
    private String detailAddress;
    /**
     * @see #DEFAULT_ADDRESS_TRUE
     * @see #DEFAULT_ADDRESS_FALSE
     */
    @Expose
    @SerializedName("dfltAddress")
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceText() {
        try {
            // Returns null when ConditionUtil.isNullOrZero flags the map or when provinceCode has
            // no entry. Any exception from the lookup is printed and also yields null.
            if (!ConditionUtil.isNullOrZero(nameValues)) {
                return nameValues.get(provinceCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityText() {
        try {
            // Same lookup as getProvinceText, keyed by cityCode, with the same null results.
            if (!ConditionUtil.isNullOrZero(nameValues)) {
                return nameValues.get(cityCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictText() {
        try {
            // Same lookup as getProvinceText, keyed by districtCode.
            if (!ConditionUtil.isNullOrZero(nameValues)) {
                return nameValues.get(districtCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setIsDefault(boolean arg) {
        // Writes "1" for true and "0" for false, the two values the wire format uses.
        isDefault = arg ? DEFAULT_ADDRESS_TRUE : DEFAULT_ADDRESS_FALSE;
    }

    public boolean isDefault() {
        // Calling equals on the constant means a null field reads as false without throwing; any
        // value other than "1" is also false.
        return DEFAULT_ADDRESS_TRUE.equals(isDefault);
    }

    public String getIsDefault() {
        return isDefault;
    }
}
