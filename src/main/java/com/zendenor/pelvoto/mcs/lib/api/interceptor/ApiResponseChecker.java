/*
 * Classifies a parsed API response after the call returns, deciding whether the caller can use it
 * or must handle an auth or signature problem. Auth error codes are reported to an optional
 * Callback as well as returned, so its owner can react, for example by refreshing the token or
 * ending the session. For the pay-parameter request it also verifies a sign header against the raw
 * body that ParamsInterceptor stored. That interceptor must therefore have handled the same call
 * before check runs.
 */
package com.zendenor.pelvoto.mcs.lib.api.interceptor;

import com.zendenor.pelvoto.mcs.lib.api.common.IRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetPayParamRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.RefreshTokenRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ApiResponseChecker {
    private Callback mCallback;

    /**
     * Only ServerResponse instances are examined; anything else, null included, yields
     * UN_KNOWN_RESPONSE. Auth codes are tested first, so a pay request that fails auth is never
     * signature-checked.
     */
    public <T> CheckResult check(IRequest req, Headers responseHeader, T res) {
        if (res instanceof ServerResponse) {
            ServerResponse serverResponse = (ServerResponse) res;
            if ("E_AUTH_09".equals(serverResponse.getCode())) {
                // An expired token on the refresh request itself means refreshing cannot help, so
                // it is reported as a lost login rather than as another expiry.
                if (req instanceof RefreshTokenRequest) {
                    if (mCallback != null) {
                        mCallback.onUserLoginStateLess(req);
                    }
                    return CheckResult.USER_LOGIN_STATELESS;
                }
                if (mCallback != null) {
                    mCallback.onTokenExpired(req);
                }
                return CheckResult.TOKEN_EXPIRED;
            } else if ("E_AUTH_04".equals(serverResponse.getCode()) ||
                    "E_AUTH_06".equals(serverResponse.getCode())) {
                // Either of these two codes ends the session for any request type.
                if (mCallback != null) {
                    mCallback.onUserLoginStateLess(req);
                }
                return CheckResult.USER_LOGIN_STATELESS;
            }
            if (req instanceof GetPayParamRequest) { // 需要对getPayParam接口返回的body内容进行签名验证
                // A response that is not successful has nothing to verify and is returned as OK
                // for the caller to handle.
                if (!serverResponse.isSuccess()) {
                    return CheckResult.RESULT_OK;
                }
                // A missing or empty sign header fails the check outright.
                String sign = responseHeader.get("sign");
                if (StringUtil.isEmpty(sign)) {
                    return CheckResult.CHECK_SIGN_FAILED;
                }
                // Raw body text cached by ParamsInterceptor under the payInit path. A missing
                // entry, as left when that response body was empty, also fails the check.
                String responseBody = ParamsInterceptor.sOriginalResponse.get("order/payInit");
                if (StringUtil.isEmpty(responseBody)) {
                    return CheckResult.CHECK_SIGN_FAILED;
                }

                try {
                    // Verifies the sign header over the raw body bytes using the embedded key. Any
                    // exception while loading the key or verifying counts as a failed check.
                    boolean verifyResult = StringUtil.verify(responseBody.getBytes(),
                            StringUtil.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCdxaIn3HW7z4Azzmf9+2Z6ztEGx6x+k6uuMJVl9LEmfuYZo/yWgKkaf+B8mhWG2CBo4a/vv2rdf/pF9eFnM3YBvEp/++/15sT4CYg0fHFaCnMML1y/pxPEZP2vois2UwET8m1FNVyEZlR/711Ao+u05S9bS7lbJ+MFaVS8cEEJQwIDAQAB"), sign);
                    if (!verifyResult) {
                        return CheckResult.CHECK_SIGN_FAILED;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return CheckResult.CHECK_SIGN_FAILED;
                }
            }
            return CheckResult.RESULT_OK;
        }
        return CheckResult.UN_KNOWN_RESPONSE;
    }

    private String bodyToString(ResponseBody body) {
        try {
            Buffer buffer = new Buffer();
            if (body != null)
                body.string();
            else
                return "";
            return buffer.readUtf8();
        } catch (Exception e) {
            return "did not work";
        }
    }

    /**
     * Replaces any earlier callback. With null, auth results are still returned but no one is
     * notified.
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Outcomes of check; only RESULT_OK means no problem was found.
     */
    public enum CheckResult {
        RESULT_OK,
        TOKEN_EXPIRED,
        USER_LOGIN_STATELESS,
        CHECK_SIGN_FAILED,
        UN_KNOWN_RESPONSE
    }

    public interface Callback {
        void onTokenExpired(IRequest req);

        void onUserLoginStateLess(IRequest req);
    }
}
