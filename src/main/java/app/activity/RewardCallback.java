/*
 * Passes reply outcomes to a ResponseCallback2: code 10000 sends the body as is to
 * onSuccessResponse, other codes send code and message to onErrorResponse, and transport errors go
 * to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class RewardCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public RewardCallback(CardService cardService, ResponseCallback2 callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) { this.callback.onNetErrorResponse(exception); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;

        if (apiResponse.getCode() == 10000) {
            // The cast does not check the body's type, and a null body is delivered as null.
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }

        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
