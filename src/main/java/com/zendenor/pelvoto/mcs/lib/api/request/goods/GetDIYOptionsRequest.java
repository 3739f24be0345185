/*
 * Builds the request for a goods item's customization options. The constructor keeps the
 * GoodsParam, and each createBody call copies that param's goods ID into a new RequestBody.
 * createHeader wraps a body made the same way, and getApiType reports GET_DIY_OPTIONS.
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
 * 定制相关接口-获取定制选项
 */
public class GetDIYOptionsRequest extends BaseRequest<BaseRequestHeader, GetDIYOptionsRequest.RequestBody> {

    /**
     * Held by reference, so any change to the param made before a body is built shows up in that
     * body.
     */
    private GoodsParam mParam;

    public GetDIYOptionsRequest(GoodsParam param, ApiNetListener l) {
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
        return ApiType.GET_DIY_OPTIONS;
    }


    public static class RequestBody extends BaseRequestBody {
        @SerializedName("goodsId")
        @Expose
        String goodsId;// 商品ID

        /**
         * param must not be null, or this throws NullPointerException. A null goods ID just leaves
         * the field null.
         */
        public RequestBody(GoodsParam param) {
            goodsId = param.getGoodsId();
        }
    }
}
