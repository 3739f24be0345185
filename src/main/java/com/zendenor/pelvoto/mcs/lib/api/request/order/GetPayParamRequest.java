/*
 * Builds the request that fetches payment parameters for an order. The body takes the target
 * order's id and the string value of its pay type, both read from the stored OrderParam when
 * createBody runs. The header is built over a body from the same param, and getApiType tags the
 * request as GET_ORDER_PAY_PARAM.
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

public class GetPayParamRequest extends BaseRequest<BaseRequestHeader, GetPayParamRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("orderId")
        String orderId;

        @Expose
        @SerializedName("payType")
        String payType;

        public RequestBody(OrderParam param) {
            orderId = param.getTargetOrder().getId();
            // Both fields read the same target order. That order's pay type must also be set,
            // because getValue is called on it.
            payType = param.getTargetOrder().getPayType().getValue();
        }
    }

    private OrderParam mParam;

    public GetPayParamRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.GET_ORDER_PAY_PARAM;
    }
}
