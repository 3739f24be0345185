/*
 * Defines the CHECK_IS_INNER_STAFF call for the base request class. It hands over the listener,
 * creates an empty body, builds a BaseRequestHeader from whichever body it is given, and reports
 * the fixed API type.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class CheckIsInnerStaffRequest extends BaseRequest<BaseRequestHeader, CheckIsInnerStaffRequest.RequestBody> {
    public CheckIsInnerStaffRequest(ApiNetListener apiNetListener) {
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
        return ApiType.CHECK_IS_INNER_STAFF;
    }

    /**
     * Declares no fields of its own, so the body carries only what BaseRequestBody holds.
     */
    public static class RequestBody extends BaseRequestBody {
    }
}
