/*
 * Parameters for the SMS login flow. Two factories prepare a code-sending request tagged with what
 * the code verifies. A third factory carries the mobile, the received code and the push token for
 * the login itself. The code-sending factories leave the login type null, and the login factory
 * leaves the code type null.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.zendenor.pelvoto.mcs.lib.bean.User;

public class LoginParam {

    /**
     * Tells a code-sending request whether the code verifies a login or a card exchange.
     */
    public enum SMSCodeType {
        LOGIN_VERIFY, EXCHANGE_CARD_VERIFY
    }

    private User.LoginType mLoginType;
    private String mMobile;
    private String mSMSCode;
    private String mPushToken;
    private SMSCodeType mSMSCodeType;

    private LoginParam() {

    }

    public static LoginParam createBySendSMSCodeInLogin(String mobile) {
        LoginParam loginParam = new LoginParam();
        loginParam.mMobile = mobile;
        loginParam.mSMSCodeType = SMSCodeType.LOGIN_VERIFY;
        return loginParam;
    }

    public static LoginParam createBySendSMSCodeInExchangeCard(String mobile) {
        LoginParam loginParam = new LoginParam();
        loginParam.mMobile = mobile;
        loginParam.mSMSCodeType = SMSCodeType.EXCHANGE_CARD_VERIFY;
        return loginParam;
    }

    /**
     * Fixes the login type to SMS and keeps the push token together with the mobile and code.
     */
    public static LoginParam createBySMSLogin(String mobile, String smsCode, String pushToken) {
        LoginParam loginParam = new LoginParam();
        loginParam.mLoginType = User.LoginType.SMS;
        loginParam.mMobile = mobile;
        loginParam.mSMSCode = smsCode;
        loginParam.mPushToken = pushToken;
        return loginParam;
    }

    public User.LoginType getLoginType() {
        return mLoginType;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getSMSCode() {
        return mSMSCode;
    }

    public String getPushToken() {
        return mPushToken;
    }

    public SMSCodeType getSMSCodeType() {
        return mSMSCodeType;
    }

}
