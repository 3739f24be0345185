/*
 * Relays an ApiCallback reply to a ResponseCallback2. On code 10000 the reply's data object is
 * passed through untouched, any other code goes to onErrorResponse with the server message, and
 * transport errors go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class OrderDataHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public OrderDataHandler(SharedInstanceProvider sharedInstanceProvider, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException apiException) {
        callback.onNetErrorResponse(apiException);
    }

    @Override
    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
        ApiResponse apiResponse = (ApiResponse) responseData;
        if (apiResponse.getCode() == 10000) {
            // Whatever getData returns, null included, is treated as success.
            callback.onSuccessResponse(apiResponse.getData());
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
