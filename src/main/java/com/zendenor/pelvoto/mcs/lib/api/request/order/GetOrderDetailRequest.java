/*
 * Builds the order-detail request. The body sends the target order's id as orderId, taken from the
 * stored OrderParam when the base class calls createBody. The header is built over a body from the
 * same param, and getApiType tags the request as GET_ORDER_DETAIL.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;

public class GetOrderDetailRequest extends BaseRequest<BaseRequestHeader, GetOrderDetailRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {

        @Expose
        @SerializedName("orderId")
        String orderId;

        public RequestBody(OrderParam param) {
            // Requires a target order on the param at body-building time. A null one throws
            // NullPointerException here, since the constructor does not check it.
            orderId = param.getTargetOrder().getId();
        }
    }

    private OrderParam mParam;

    public GetOrderDetailRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.GET_ORDER_DETAIL;
    }
}
