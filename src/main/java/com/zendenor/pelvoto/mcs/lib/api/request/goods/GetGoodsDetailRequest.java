/*
 * Builds the goods-detail request from a single goods ID. The ID is taken from the GoodsParam
 * passed to the constructor each time createBody runs. The header is built around another body
 * from the same call, and the endpoint is GET_GOODS_DETAIL.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;

/**
 * 获取商品详情
 */
public class GetGoodsDetailRequest extends BaseRequest<BaseRequestHeader, GetGoodsDetailRequest.RequestBody> {

    /**
     * Read only when a body is created, not when the request is constructed, so later edits to
     * this param are reflected.
     */
    private GoodsParam mParam;

    public GetGoodsDetailRequest(GoodsParam param, ApiNetListener l) {
        super(l);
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
        return ApiType.GET_GOODS_DETAIL;
    }

    public static class RequestBody extends BaseRequestBody {
        @SerializedName("goodsId")
        @Expose
        String goodsId;// 商品ID

        /**
         * Dereferences param directly, so a null param fails here with NullPointerException. The
         * ID is copied as-is, including null.
         */
        public RequestBody(GoodsParam param) {
            goodsId=param.getGoodsId();
        }
    }
}
