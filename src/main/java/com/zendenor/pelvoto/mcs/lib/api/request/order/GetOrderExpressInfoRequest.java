/*
 * Builds the request for an order's delivery tracking information. The body sends the param's
 * express query id under orderCardId, the same JSON key the gift-detail and card-exchange bodies
 * use. The header is built over a body from the stored param, and getApiType tags the request as
 * GET_ORDER_EXPRESS_INFO.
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

public class GetOrderExpressInfoRequest extends BaseRequest<BaseRequestHeader, GetOrderExpressInfoRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {

        @Expose
        @SerializedName("orderCardId")
        String queryId;

        public RequestBody(OrderParam param) {
            // Reads getExpressQueryId rather than the target order, so this request does not need
            // a target order set on the param.
            queryId = param.getExpressQueryId();
        }
    }

    private OrderParam mParam;

    public GetOrderExpressInfoRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.GET_ORDER_EXPRESS_INFO;
    }
}
