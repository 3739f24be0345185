/*
 * Defines the MSG_READ call. The listener goes to the base class, the body is empty, the header
 * wraps the given body, and the API type is fixed.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class MsgReadRequest extends BaseRequest<BaseRequestHeader, MsgReadRequest.RequestBody> {
    public MsgReadRequest(ApiNetListener apiNetListener) {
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
        return ApiType.MSG_READ;
    }

    /**
     * Has no fields, so no message identifier is sent from this body.
     */
    public static class RequestBody extends BaseRequestBody {
    }
}
