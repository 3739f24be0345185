/*
 * Defines the activities-list call, which takes no parameters. Its body adds no fields to
 * BaseRequestBody, the header wraps a body made by createBody, and getApiType names the endpoint
 * GET_ACTIVITIES_LIST.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

/**
 * 获取活动列表
 */
public class GetActivitiesListRequest extends BaseRequest<BaseRequestHeader, GetActivitiesListRequest.RequestBody> {
    public GetActivitiesListRequest(ApiNetListener l) {
        super(l);
    }

    /**
     * The header gets its own new body from createBody, and the body argument is not read. Since
     * the body holds no fields, both instances are alike.
     */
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
        return ApiType.GET_ACTIVITIES_LIST;
    }


    /**
     * Declares no fields, so this request sends only what BaseRequestBody itself holds.
     */
    public static class RequestBody extends BaseRequestBody {

    }
}
