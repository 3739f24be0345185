/*
 * Quota and recipient data for a partner-channel campaign, filled from JSON. The amounts stay
 * strings, so a calculation such as total minus current must parse them first. imageUrl is
 * relative and must be joined to a base address before loading.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

/**
 * 合作渠道活动的认筹额度及收货人信息
 */
public class ZcLimitInfo {

    /**
     * 头图（相对路径）
     */
    private String imageUrl;
    /**
     * 总额度、当前已用、本年度额度（元）
     */
    private String total;
    private String current;
    private String year;
    private String userName;
    private String phone;
    private String address;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTotal() {
        return total;
    }

    public String getCurrent() {
        return current;
    }

    public String getYear() {
        return year;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
