/*
 * Forwards replies to a ResponseCallback2: network failures to onNetErrorResponse, code 10000 to
 * onSuccessResponse with the body, and anything else to onErrorResponse with the server code and
 * message.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class CouponCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public CouponCallback(ShopService shopService, ResponseCallback2 callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) { this.callback.onNetErrorResponse(exception); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            // The cast is unchecked, so the body is passed on as is and may be null.
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
