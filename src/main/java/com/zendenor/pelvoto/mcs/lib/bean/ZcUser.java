/*
 * Holds the organisation name and address of a partner-channel user, read from JSON keys that
 * match the field names.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

/**
 * 合作渠道（jLib 接口 /user/info）中的用户所属机构
 */
public class ZcUser {

    private String org_name;
    private String org_address;

    public String getOrg_name() {
        return org_name;
    }

    public String getOrg_address() {
        return org_address;
    }
}
