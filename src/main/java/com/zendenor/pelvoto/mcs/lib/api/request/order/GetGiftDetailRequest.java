/*
 * Builds the gift-detail request from an OrderParam. The body sends the target gift's id under the
 * JSON key orderCardId, and the header is built over a body made from the same stored param.
 * getApiType tags the request as GET_GIFT_DETAIL.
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

public class GetGiftDetailRequest extends BaseRequest<BaseRequestHeader, GetGiftDetailRequest.RequestBody> {

    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("orderCardId")
        String giftId;

        public RequestBody(OrderParam param) {
            // Needs getTargetGift to return non-null when the body is built. The constructor only
            // stores the param, so a missing gift shows up later as a NullPointerException.
            giftId = param.getTargetGift().getId();
        }
    }

    private OrderParam mParam;

    public GetGiftDetailRequest(OrderParam param, ApiNetListener listener) {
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
        return ApiType.GET_GIFT_DETAIL;
    }
}
