/*
 * Request for fetching the shopping cart. The body maps the param's cart data type to a
 * cartListType code. The header is built from a body created for it, so both come from the same
 * ShoppingCartParam.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;

public class GetShoppingCartRequest extends BaseRequest<BaseRequestHeader, GetShoppingCartRequest.RequestBody> {

    private ShoppingCartParam mParam;

    public GetShoppingCartRequest(ShoppingCartParam param, ApiNetListener listener) {
        super(listener);
        mParam = param;
    }


    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        // Ignores the passed body and builds a new one from mParam. The header only reads
        // tokenNecessary, which is the same for both.
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);

    }

    @Override
    public ApiType getApiType() {
        return ApiType.GET_SHOPPING_CART;
    }

    public static class RequestBody extends BaseRequestBody {

        @SerializedName("cartListType")
        @Expose
        String dataType;

        public RequestBody(ShoppingCartParam param) {
            // Any other enum constant falls through the switch untouched.
            Goods.DataType type = param.getCartDataType();
            if (type != null) {
                // INNER_STAFF maps to "2" and NORMAL_RETAILER to "1". A null type, or any other
                // constant, leaves dataType null.
                switch (type) {
                    case INNER_STAFF:// 内购
                        dataType = "2";
                        break;
                    case NORMAL_RETAILER:// 正常
                        dataType = "1";
                        break;
                }
            }
        }
    }

}
