/*
 * Holds an access token and a refresh token together; it is built only through create, has no
 * setters, and either value may be null.
 */
package com.zendenor.pelvoto.mcs.lib.work;

public class UserToken {
    private String mAccessToken;
    private String mRefreshToken;

    private UserToken() {
    }

    public static UserToken create(String accessToken, String refreshToken) {
        UserToken t = new UserToken();
        t.mAccessToken = accessToken;
        t.mRefreshToken = refreshToken;

        return t;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }
}
