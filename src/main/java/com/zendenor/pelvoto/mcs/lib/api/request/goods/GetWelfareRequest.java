/*
 * Defines the current-user welfare lookup, which takes no parameters. The body adds no fields, the
 * header wraps a body from createBody, and getApiType reports GET_WELFARE.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

/**
 * 获取当前用户福利信息
 */
public class GetWelfareRequest extends BaseRequest<BaseRequestHeader, GetWelfareRequest.RequestBody> {

    public GetWelfareRequest(ApiNetListener l) {
        super(l);
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody();
    }

    @Override
    public ApiType getApiType() {
        return ApiType.GET_WELFARE;
    }



    /**
     * Empty, so the request carries only what BaseRequestBody defines.
     */
    public static class RequestBody extends BaseRequestBody {
    }

}
