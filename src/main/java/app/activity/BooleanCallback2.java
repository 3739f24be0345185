/*
 * Adapts an ApiCallback to a ResponseCallback2 that learns only whether the call worked. Code
 * 10000 yields Boolean.TRUE and the body is dropped; any other code forwards its code and message;
 * network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BooleanCallback2 extends ApiCallback {
    public final ResponseCallback2 callback;
    public BooleanCallback2(WishApi wishApi, ResponseCallback2 callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) { this.callback.onNetErrorResponse(exception); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            this.callback.onSuccessResponse(Boolean.TRUE);
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
