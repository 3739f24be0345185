/*
 * Maps reply outcomes onto a ResponseCallback2: network failure to onNetErrorResponse, code 10000
 * to onSuccessResponse with the body as is, and any other code to onErrorResponse with its code
 * and message.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class GoodsCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public GoodsCallback(AddressSingleton addressSingleton, ResponseCallback2 callback) { this.callback = callback; }

    @Override
    public void onError(ApiException exception) {
        this.callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            // The generic cast is unchecked, and a null body is passed on as null.
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
