/*
 * Builds the request that queries an order's payment status. The body sends the target order's id
 * as orderId, read from the stored OrderParam when createBody runs. The header is built over a
 * body from the same param, and getApiType tags the request as QUERY_PAY_INFO.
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

public class QueryPayInfoRequest extends BaseRequest<BaseRequestHeader, QueryPayInfoRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {

        @Expose
        @SerializedName("orderId")
        String orderId;

        public RequestBody(OrderParam param) {
            // Requires a target order on the param. A null one throws NullPointerException when
            // the body is built, not in the constructor.
            orderId = param.getTargetOrder().getId();
        }
    }

    private OrderParam mParam;

    public QueryPayInfoRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.QUERY_PAY_INFO;
    }
}
