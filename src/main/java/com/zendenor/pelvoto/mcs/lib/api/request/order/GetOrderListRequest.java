/*
 * Builds the paged order-list request. PageListRequestBody supplies the paging fields from the
 * stored OrderParam, and this body adds the list type as appOrderType. The header is built over a
 * body from the same param, and getApiType tags the request as GET_ORDER_LIST.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.api.request.base.PageListRequestBody;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;

public class GetOrderListRequest extends BaseRequest<BaseRequestHeader, GetOrderListRequest.RequestBody> {

    public static class RequestBody extends PageListRequestBody {

        @Expose
        @SerializedName("appOrderType")
        String orderState;

        public RequestBody(OrderParam param) {
            // The paging part is built first. Then the list type's getValue string fills
            // appOrderType, so a null list type throws NullPointerException only after the paging
            // fields are set.
            super(param);
            orderState = param.getOrderListType().getValue();
        }
    }

    private OrderParam mParam;

    public GetOrderListRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.GET_ORDER_LIST;
    }
}
