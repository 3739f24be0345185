package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Forwards ApiCallback results to a ResponseCallback2: code 10000 gives the body unchanged to
 * onSuccessResponse, other codes give code and message to onErrorResponse, and transport failures
 * go to onNetErrorResponse.
 */
public class ValueCallback2 extends ApiCallback {
    public final ResponseCallback2 callback;
    public ValueCallback2(ConfigSingleton configSingleton, ResponseCallback2 callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) { this.callback.onNetErrorResponse(exception); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            // The cast is unchecked, so the caller receives whatever object the parser built,
            // possibly null.
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
