package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Adapts an ApiResponse to a ResponseCallback2, passing the raw data payload on code 10000, which may
 * be null. The owner argument is ignored.
 */
public class DataResultCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public DataResultCallback(GroupService owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object response, app.net.ApiResponse res) {
        ApiResponse result = (ApiResponse) response;
        // Any code other than 10000 is forwarded unchanged with the server message.
        if (result.getCode() == 10000) {
            callback.onSuccessResponse(result.getData());
        } else {
            callback.onErrorResponse(result.getCode(), result.getMessage());
        }
    }
}
