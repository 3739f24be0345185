/*
 * Serializable holder of the WeChat pay fields, with a getter for each.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat pay parameters for the SDK's PayReq; the server sends "package", read here as packageX.
 */
public class WxPayOrder implements Serializable {
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword and cannot be a field name; the annotation maps the JSON key to
     * packageX for Gson both ways.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    /**
     * Timestamp stays as text, as sent.
     */
    public String timestamp;
    public String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
