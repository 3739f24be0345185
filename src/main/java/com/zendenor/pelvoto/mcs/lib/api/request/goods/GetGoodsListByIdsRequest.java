/*
 * Builds the request that fetches goods for an explicit list of IDs. The GoodsParam is kept by the
 * constructor and read by createBody. Its ID list is copied into a body field sent under the key
 * ids. getApiType reports GET_GOODS_LIST_BY_IDS.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 获取商品列表-通过商品ID数组获取商品列表
 */
public class GetGoodsListByIdsRequest extends BaseRequest<BaseRequestHeader, GetGoodsListByIdsRequest.RequestBody> {
    private GoodsParam mParam;

    public GetGoodsListByIdsRequest(GoodsParam param, ApiNetListener l) {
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
        return ApiType.GET_GOODS_LIST_BY_IDS;
    }


    public static class RequestBody extends BaseRequestBody {

        /**
         * Initialized to an empty list before the constructor body runs, so this field is never
         * null. It is serialized as ids, not goodsIds.
         */
        @SerializedName("ids")
        @Expose
        List<String> goodsIds = new ArrayList<>();

        /**
         * A null ID list from param sends an empty list. Otherwise the elements are appended in
         * their original order, duplicates included. Because they are copied into this list, later
         * changes to the param's own list do not change this body.
         */
        public RequestBody(GoodsParam param) {
            if (param.getGoodsIdList() != null) {
                goodsIds.addAll(param.getGoodsIdList());
            }
        }
    }
}
