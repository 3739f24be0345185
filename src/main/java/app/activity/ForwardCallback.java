/*
 * Relays an ApiCallback's outcome to a ResponseCallback2. Transport errors reach
 * onNetErrorResponse, a 10000 code delivers getData() unchanged to onSuccessResponse, and every
 * other code reaches onErrorResponse with the server's message.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class ForwardCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public ForwardCallback(OrderService orderService, ResponseCallback2 callback) { this.callback = callback; }

    @Override
    public void onError(ApiException exception) {
        this.callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        // data must be an app.order.model.ApiResponse; any other object makes this cast throw
        // ClassCastException.
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
