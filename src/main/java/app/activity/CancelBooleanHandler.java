/*
 * Adapts an ApiCallback to a ResponseCallback2 that expects a Boolean: a reply coded 10000 yields
 * true, and any other code goes to onErrorResponse with its message.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class CancelBooleanHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public CancelBooleanHandler(CardService cardService, ResponseCallback2 callback) {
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
            // True is the only success value ever sent, and the payload is not read.
            callback.onSuccessResponse(true);
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
