/*
 * Defines the GET_USER_INFO call. It takes no parameters besides the listener, builds an empty
 * body, wraps the given body in a BaseRequestHeader and always reports GET_USER_INFO.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class GetUserInfoRequest extends BaseRequest<BaseRequestHeader, GetUserInfoRequest.RequestBody> {
    public GetUserInfoRequest(ApiNetListener apiNetListener) {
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
        return ApiType.GET_USER_INFO;
    }

    /**
     * Declares no fields. The user being asked about is not named in this body and would come only
     * from base content.
     */
    public static class RequestBody extends BaseRequestBody {
    }
}
