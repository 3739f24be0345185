/*
 * Builds the welfare-exchange request, which combines a delivery address with an exchange voucher
 * number. Its body reuses HandleAddressRequest's body. The address is filled in through the parent
 * constructor, and then the voucher number from the target welfare is added under giftMemId.
 * getApiType reports WELFARE_EXCHANGE.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.api.request.user.HandleAddressRequest;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;

/**
 * 用户福利兑换
 */
public class WelfareExchangeRequest extends BaseRequest<BaseRequestHeader, WelfareExchangeRequest.RequestBody> {
    private GoodsParam mParam;

    public WelfareExchangeRequest(GoodsParam param,ApiNetListener l) {
        super(l);
        mParam=param;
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
        return ApiType.WELFARE_EXCHANGE;
    }

    /**
     * Inherits every field HandleAddressRequest.RequestBody defines, so this body carries those
     * address fields plus the voucher number.
     */
    public static class RequestBody extends HandleAddressRequest.RequestBody {

        @SerializedName("giftMemId")
        @Expose
        String giftExchangeNumber;// 兑换券号

        public RequestBody(GoodsParam param) {
            // Java requires the parent constructor to run first. It receives a UserParam built by
            // UserParam.createByDelAddress from the param's receive address.
            super(UserParam.createByDelAddress(param.getReceiveAddress()));
            // getTargetWelfare must return a non-null object, or construction throws
            // NullPointerException after the address part is already built.
            giftExchangeNumber=param.getTargetWelfare().getExchangeNumber();
        }
    }
}
