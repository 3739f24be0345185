/*
 * Forwards an ApiCallback reply to a ResponseCallback2. Code 10000 passes the reply's data object
 * through unchanged, other codes go to onErrorResponse with the server message, and transport
 * errors go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class CardInfoHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public CardInfoHandler(CardService cardService, ResponseCallback2 callback) {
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
            // Whatever getData returns, null included, is delivered.
            callback.onSuccessResponse(apiResponse.getData());
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
