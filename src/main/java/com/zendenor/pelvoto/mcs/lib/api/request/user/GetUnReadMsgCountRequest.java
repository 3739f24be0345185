/*
 * Defines the GET_UN_READ_MSG_COUNT call. The listener goes to the base class, createBody returns
 * an empty body, and createHeader wraps the body it receives in a BaseRequestHeader. The API type
 * returned is constant.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class GetUnReadMsgCountRequest extends BaseRequest<BaseRequestHeader, GetUnReadMsgCountRequest.RequestBody> {
    public GetUnReadMsgCountRequest(ApiNetListener apiNetListener) {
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
        return ApiType.GET_UN_READ_MSG_COUNT;
    }

    /**
     * Has no fields, so the request sends no message or category selector beyond the base body's
     * content.
     */
    public static class RequestBody extends BaseRequestBody {
    }
}
