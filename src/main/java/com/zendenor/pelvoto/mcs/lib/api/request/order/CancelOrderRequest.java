/*
 * Builds the cancel-order request. The stored OrderParam supplies the target order, whose id
 * becomes the body's orderId field, and the header is built over a body made from that same param.
 * getApiType tags the request as CANCEL_ORDER.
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

public class CancelOrderRequest extends BaseRequest<BaseRequestHeader, CancelOrderRequest.RequestBody> {
    public static class RequestBody extends BaseRequestBody {

        @Expose
        @SerializedName("orderId")
        String orderId;

        public RequestBody(OrderParam param) {
            // Requires a target order on the param. The constructor only stores the param, so a
            // null target order throws NullPointerException when the body is built, not when the
            // request is created.
            orderId = param.getTargetOrder().getId();
        }
    }

    private OrderParam mParam;

    public CancelOrderRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.CANCEL_ORDER;
    }
}
