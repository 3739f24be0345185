/*
 * Builds the goods-list request. The GoodsParam given to the constructor is turned into two
 * optional filters when a body is created. The list type picks a goods type value from
 * Goods.GOODSTYPE, and the data type picks a tag value from Goods.DataType. Any choice without a
 * mapping leaves the field null. getApiType always reports GET_GOODS_LIST, whatever list type is
 * chosen.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;

/**
 * 获取商品列表
 */
public class GetGoodsListRequest extends BaseRequest<BaseRequestHeader, GetGoodsListRequest.RequestBody> {

    private GoodsParam mParam;

    public GetGoodsListRequest(GoodsParam param, ApiNetListener l) {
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
        return ApiType.GET_GOODS_LIST;
    }


    public static class RequestBody extends BaseRequestBody {
        @SerializedName("goodsType")
        @Expose
        String goodsType;// 商品类型

        /**
         * The Java name goodsDataType differs from the JSON key goodsTagType.
         */
        @SerializedName("goodsTagType")
        @Expose
        String goodsDataType;// 数据源类型【标签】

        public RequestBody(GoodsParam param) {
            // Switching on a null list type throws NullPointerException. A type not matched below
            // leaves goodsType at its default null, as GET_GOODS_LIST does on purpose. For
            // example, GET_REAL_GOODS_LIST sends the value of REALCARD, and GET_VIRTUAL_GOODS_LIST
            // sends the value of CUSTOMCARD.
            switch (param.getGoodsListType()) {
                case GET_GOODS_LIST:
                    goodsType = null;
                    break;
                case GET_REAL_GOODS_LIST:
                    goodsType = Goods.GOODSTYPE.REALCARD.getValue();
                    break;
                case GET_VIRTUAL_GOODS_LIST:
                    goodsType = Goods.GOODSTYPE.CUSTOMCARD.getValue();
                    break;
            }

            // Only INNER_STAFF gives goodsTagType a value, and every other data type sends it as
            // null. A null data type throws NullPointerException here.
            switch (param.getGoodsDataType()) {
                case INNER_STAFF:
                    goodsDataType = Goods.DataType.INNER_STAFF.getValue();
                    break;
                default:
                    goodsDataType = null;
                    break;
            }
        }
    }
}
