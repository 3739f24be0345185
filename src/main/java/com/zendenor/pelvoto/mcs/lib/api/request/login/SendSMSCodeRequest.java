/*
 * Builds the request that asks the server to send an SMS verification code, reusing LoginParam as
 * its input. The body takes the mobile number and turns the code's purpose into an smsType string.
 * The header wraps that body, and getApiType tags the request as SEND_SMS_CODE.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;

public class SendSMSCodeRequest extends BaseRequest<BaseRequestHeader, SendSMSCodeRequest.RequestBody> {

    public static class RequestBody  extends BaseRequestBody {
        @Expose
        @SerializedName("mobile")
        String mobile;
        @Expose
        @SerializedName("smsType")
        String smsType;

        public RequestBody(LoginParam params) {
            mobile = params.getMobile();
            // LOGIN_VERIFY maps to "login" and EXCHANGE_CARD_VERIFY maps to "card"; any other type
            // leaves smsType null. A null type throws NullPointerException at the switch.
            switch (params.getSMSCodeType()) {
                case LOGIN_VERIFY:
                    smsType = "login";
                    break;
                case EXCHANGE_CARD_VERIFY:
                    smsType = "card";
                    break;
            }
        }

        @Override
        public boolean tokenNecessary() {
            return false;
        }
    }

    private LoginParam mParams;

    public SendSMSCodeRequest(LoginParam params, ApiNetListener listener) {
        super(listener);
        mParams = params;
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
        return ApiType.SEND_SMS_CODE;
    }
}
