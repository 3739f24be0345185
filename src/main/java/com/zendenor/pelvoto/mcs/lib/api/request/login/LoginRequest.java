/*
 * Builds the login API request from a LoginParam and a listener. When the base class asks for a
 * body, createBody makes a RequestBody from the stored params, and createHeader wraps that body in
 * a plain BaseRequestHeader. The login type is copied once in the constructor so callers can read
 * it back through getLoginType, and getApiType tags the request as LOGIN.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;

public class LoginRequest extends BaseRequest<BaseRequestHeader, LoginRequest.RequestBody> {
    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("deviceToken")
        String pushToken;
        @Expose
        @SerializedName("loginType")
        String loginType;
        @Expose
        @SerializedName("mobile")
        String mobile;
        @Expose
        @SerializedName("code")
        String smsCode;

        public RequestBody(LoginParam params) {
            // Only the SMS case fills the credential fields, sending loginType as "2" along with
            // mobile and code. For any other login type those three fields stay null. A null login
            // type throws NullPointerException here, as any switch on an enum does.
            switch (params.getLoginType()) {
                case SMS:
                    loginType = "2";
                    mobile = params.getMobile();
                    smsCode = params.getSMSCode();
                    break;
            }
            // The push token is copied for every login type because this line sits outside the
            // switch.
            pushToken = params.getPushToken();
        }

        @Override
        public boolean tokenNecessary() {
            return false;
        }
    }

    private LoginParam mParams;
    /**
     * Captured once in the constructor, so getLoginType reports the type as it was then, even if
     * the param is changed later.
     */
    private User.LoginType mLoginType;

    public LoginRequest(LoginParam param, ApiNetListener listener) {
        super(listener);
        mParams = param;
        mLoginType = param.getLoginType();
    }

    public User.LoginType getLoginType() {
        return mLoginType;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(body);
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParams);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.LOGIN;
    }
}
