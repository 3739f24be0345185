/*
 * Immutable recipient name, address and phone, set by the constructor. Being Serializable, it can
 * be passed to another page in an Intent or Bundle.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import java.io.Serializable;

/**
 * 收货信息，随页面跳转传递
 */
public class ReceivingInfo implements Serializable {

    private String userName;
    private String address;
    private String phone;

    public ReceivingInfo(String userName, String address, String phone) {
        this.userName = userName;
        this.address = address;
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
