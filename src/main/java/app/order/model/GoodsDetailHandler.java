/*
 * Passes a goods-detail reply to a ResponseCallback2: on code 10000 the response's data goes to
 * onSuccessResponse, other codes go to onErrorResponse with the server message, and transport
 * errors go to onNetErrorResponse.
 */
package app.order.model;

import app.activity.ResponseCallback2;
import app.net.ApiCallback;
import app.net.ApiException;

public class GoodsDetailHandler extends ApiCallback {
    /**
     * The listener is a raw type, so nothing at compile time checks that the data passed on is a
     * GoodsDetail.
     */
    public final ResponseCallback2 listener;

    public GoodsDetailHandler(RequestManager requestManager,
                              ResponseCallback2<GoodsDetail> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            listener.onSuccessResponse(res.getData());
        } else {
            listener.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException error) {
        listener.onNetErrorResponse(error);
    }
}
