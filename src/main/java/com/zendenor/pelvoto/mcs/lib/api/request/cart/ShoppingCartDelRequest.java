/*
 * Request for deleting cart items: the body collects the cart id of each item in the param's
 * to-delete list into the ids array. The header is built from a separate body made from the same
 * param.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartDelRequest extends BaseRequest<BaseRequestHeader, ShoppingCartDelRequest.RequestBody> {

    private ShoppingCartParam mParam;

    public ShoppingCartDelRequest(ShoppingCartParam param, ApiNetListener listener) {
        super(listener);
        mParam = param;
    }


    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        // A fresh body is built here, so the item list is walked again beyond the walk for the
        // cached body.
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.SHOPPING_CART_DEL;
    }

    public static class RequestBody extends BaseRequestBody {

        @SerializedName("ids")
        @Expose
        List<String> cartIds = new ArrayList<>();

        /**
         * Ids keep the list's order and any duplicates. An empty list sends an empty array, and a
         * null list throws NullPointerException.
         */
        public RequestBody(ShoppingCartParam param) {
            List<ShoppingCartItem> list = param.getToDelGoodsList();
            for (ShoppingCartItem item : list) {
                cartIds.add(item.getCartId());
            }
        }

    }

}
