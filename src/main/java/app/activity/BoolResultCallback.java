package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Adapts an ApiResponse to a ResponseCallback2: code 10000 reports true and drops the payload, any
 * other code passes the server code and message through. The owner argument is never stored.
 */
public class BoolResultCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public BoolResultCallback(AddressListService owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object response, app.net.ApiResponse res) {
        ApiResponse result = (ApiResponse) response;
        // Only 10000 counts as success; every other code, including zero, goes to onErrorResponse.
        if (result.getCode() == 10000) {
            callback.onSuccessResponse(true);
        } else {
            callback.onErrorResponse(result.getCode(), result.getMessage());
        }
    }
}
