package app.activity;

import app.handler.marker.GoodsMarkerN;
import app.network.ApiClient;
import app.order.model.GoodsCount;

/**
 * Second lazy singleton, held in its own field instance2 and separate from any inherited instance.
 */
public class CartService2 extends ActivityApi implements GoodsMarkerN {

    public static CartService2 instance2;

    public static CartService2 getInstance2() {

        if (instance2 == null) {
            instance2 = new CartService2();
        }

        return instance2;
    }

    /**
     * The request sends no query parameters; the response is handled by OrderListCallback
     * together with the CartService singleton.
     */
    public void getCount(ResponseCallback2<GoodsCount> callback) {
        CartService cartService = CartService.getInstance();
        ApiClient.getInstance().get("/cart/amount", null, new OrderListCallback(cartService, callback));
    }
}
