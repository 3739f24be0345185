package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Relays reply outcomes to a ResponseCallback2: network errors to onNetErrorResponse, code 10000
 * to onSuccessResponse with the untouched body, and all other codes to onErrorResponse with the
 * server message.
 */
public class PromotionCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public PromotionCallback(ConfigSingleton configSingleton, ResponseCallback2 callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) {
        this.callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        // data must be an app.order.model.ApiResponse; anything else makes this cast throw
        // ClassCastException.
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
