/*
 * Builds the order-submission request. The body takes an optional address id and the list of goods
 * entries from the stored OrderParam. The header is built over a body from the same param, and
 * getApiType tags the request as SUBMIT_ORDER.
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

import java.util.List;

public class SubmitOrderRequest extends BaseRequest<BaseRequestHeader, SubmitOrderRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("addressId")
        String addressId;

        @Expose
        @SerializedName("goodsList")
        List<OrderParam.SubmitOrderReq> list;

        public RequestBody(OrderParam param) {
            // The address is optional here: with no address, addressId stays null. The
            // card-exchange body, by contrast, reads the address without a null check.
            if (param.getAddress() != null) {
                addressId = param.getAddress().getAddressId();
            }
            // Stores whatever list the getter returns, without copying it here. Each element is
            // serialized as an OrderParam.SubmitOrderReq under the goodsList key.
            list = param.getSubmitOrderReqList();
        }
    }

    private OrderParam mParam;

    public SubmitOrderRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.SUBMIT_ORDER;
    }
}
