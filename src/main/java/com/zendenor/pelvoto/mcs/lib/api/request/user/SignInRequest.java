/*
 * Defines the SIGN_IN call. It supplies an empty body, a BaseRequestHeader built from the body it
 * receives, and the fixed API type, with the listener passed to the base class.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class SignInRequest extends BaseRequest<BaseRequestHeader, SignInRequest.RequestBody> {
    public SignInRequest(ApiNetListener apiNetListener) {
        super(apiNetListener);
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(body);
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody();
    }

    @Override
    public ApiType getApiType() {
        return ApiType.SIGN_IN;
    }

    /**
     * Declares no fields. Nothing specific to signing in is added beyond BaseRequestBody.
     */
    public static class RequestBody extends BaseRequestBody {
    }
}
