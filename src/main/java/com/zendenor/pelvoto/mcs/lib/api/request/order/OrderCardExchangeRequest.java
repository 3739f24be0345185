/*
 * Serves two card operations from one class: the OrderParam's card business type decides both
 * which fields the body fills and which ApiType the request reports. The body is built when the
 * base class calls createBody, and the header wraps a body from the same stored param. For
 * EXCHANGE_CARD the body sends card id, address id and verification code; for
 * GET_CARD_EXCHANGED_INFO it sends only the card id.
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

public class OrderCardExchangeRequest extends BaseRequest<BaseRequestHeader, OrderCardExchangeRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("orderCardId")
        String cardId;

        @Expose
        @SerializedName("addressId")
        String addressId;

        @Expose
        @SerializedName("code")
        String veriCode;

        public RequestBody(OrderParam param) {
            // Example: EXCHANGE_CARD sets addressId and code, then falls into the next case and
            // sets orderCardId. GET_CARD_EXCHANGED_INFO sets only orderCardId, and any other type
            // leaves all three null. EXCHANGE_CARD needs a non-null address, since getAddressId is
            // called on it without a check.
            switch (param.getCardBizType()) {
                case EXCHANGE_CARD:
                    addressId = param.getAddress().getAddressId();
                    veriCode = param.getVeriCode();
                    // falls through: exchanging also sends the card id
                case GET_CARD_EXCHANGED_INFO:
                    cardId = param.getExchangeCardId();
                    break;
            }
        }
    }

    private OrderParam mParam;

    public OrderCardExchangeRequest(OrderParam param, ApiNetListener listener) {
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
        // Reads the business type from the param on each call instead of using a value saved at
        // construction, so the result follows later changes to the param. Types other than the two
        // handled here return NONE.
        switch (mParam.getCardBizType()) {
            case EXCHANGE_CARD:
                return ApiType.EXCHANGE_CARD;
            case GET_CARD_EXCHANGED_INFO:
                return ApiType.CARD_EXCHANGE_INFO;
        }
        return ApiType.NONE;
    }
}
