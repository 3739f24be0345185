/*
 * Describes the GET_ADDRESS_LIST call. It passes the listener to the base class, supplies an empty
 * body type and a BaseRequestHeader, and always reports GET_ADDRESS_LIST as its API type. No
 * caller input is stored, so every instance builds the same body.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class GetAddressListRequest extends BaseRequest<BaseRequestHeader, GetAddressListRequest.RequestBody> {
    public GetAddressListRequest(ApiNetListener apiNetListener) {
        super(apiNetListener);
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
        return ApiType.GET_ADDRESS_LIST;
    }

    /**
     * Adds nothing to BaseRequestBody. The address list request sends no filter or paging fields.
     */
    public static class RequestBody extends BaseRequestBody {

    }
}
