/*
 * Read-only Gson model carrying the two token strings from a login or token-refresh response.
 */
package com.zendenor.pelvoto.mcs.lib.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登录（及刷新 Token）的返回结果
 */
public class LoginResult {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Null when the response lacks "accessToken"; the same holds for refreshToken.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
