/*
 * Request for area data that carries only the common base body fields. The header is built from
 * the same body it is given, and a token is required by default.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.comm;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class GetAreaDataRequest extends BaseRequest<BaseRequestHeader, GetAreaDataRequest.RequestBody> {


    public GetAreaDataRequest(ApiNetListener listener) {
        super(listener);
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
        return ApiType.GET_AREA_DATA;
    }

    /**
     * Adds no fields, so the JSON holds only the inherited timestamp, channel, platform, device,
     * version and request number.
     */
    public static class RequestBody extends BaseRequestBody {

    }
}
