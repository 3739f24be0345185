/*
 * Request for changing one cart item's quantity by a single step. The body sends the target item's
 * goods id and a direction code taken from the param. The header gets its own body built from the
 * same param.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;

public class ShoppingCartUpdateRequest extends BaseRequest<BaseRequestHeader, ShoppingCartUpdateRequest.RequestBody> {

    private ShoppingCartParam mParam;

    public ShoppingCartUpdateRequest(ShoppingCartParam param, ApiNetListener listener) {
        super(listener);
        mParam = param;
    }


    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        // The header receives a new body built from mParam, not the one passed in.
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.SHOPPING_CART_UPDATE;
    }

    public static class RequestBody extends BaseRequestBody {

        @SerializedName("goodsNo")
        @Expose
        String goodsId;

        @SerializedName("goodsQty")
        @Expose
        String goodsHandle;

        public RequestBody(ShoppingCartParam param) {
            // getTargetCartItem must return non-null, or construction throws NullPointerException.
            goodsId = param.getTargetCartItem().getGoodsId();
            // isPlusHandle returns a Boolean: true gives "1", false gives "-1", and null leaves
            // goodsQty unset.
            if (param.isPlusHandle() != null) {
                goodsHandle = param.isPlusHandle() ? "1" : "-1";
            }
        }

    }

}
