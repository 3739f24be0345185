/*
 * Turns a server reply into a boolean outcome for ResponseCallback2. Code 10000 reports true,
 * other codes report the server's code and message, and transport errors go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BooleanResultCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public BooleanResultCallback(DefaultRepository repository, ResponseCallback2 callback) {

        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object result, app.net.ApiResponse source) {
        ApiResponse response = (ApiResponse) result;
        if (response.getCode() == 10000) {
            // Only true is ever delivered; failure travels through the error methods.
            callback.onSuccessResponse(true);
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
