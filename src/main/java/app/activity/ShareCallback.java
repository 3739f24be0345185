package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Routes an ApiCallback's result to a ResponseCallback2: network failures to onNetErrorResponse,
 * code 10000 to onSuccessResponse with the raw body, and other codes to onErrorResponse with their
 * message.
 */
public class ShareCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public ShareCallback(AddressSingleton addressSingleton, ResponseCallback2 callback) { this.callback = callback; }

    @Override
    public void onError(ApiException exception) {
        this.callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            // The body's type is not verified by this unchecked cast, and a null body is passed on
            // as null.
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
