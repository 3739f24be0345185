/*
 * Builds the paged gift-list request. The body adds no fields of its own; all of its content comes
 * from PageListRequestBody, fed with the stored OrderParam. The header is built over a body from
 * that same param, and getApiType tags the request as GET_GIFT_LIST.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.order;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.common.BasePageListParam;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.api.request.base.PageListRequestBody;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;

public class GetGiftListRequest extends BaseRequest<BaseRequestHeader, GetGiftListRequest.RequestBody> {

    public static class RequestBody extends PageListRequestBody {

        /**
         * Accepts any BasePageListParam. The outer class can pass its OrderParam here because
         * OrderParam is assignable to that type.
         */
        public RequestBody(BasePageListParam param) {
            super(param);
        }
    }

    private OrderParam mParam;

    public GetGiftListRequest(OrderParam param, ApiNetListener listener) {
        super(listener);
        mParam = param;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.GET_GIFT_LIST;
    }
}
