/*
 * Reports a yes/no server action through ResponseCallback2. Network failures reach
 * onNetErrorResponse, code 10000 yields true, and any other code passes the server's code and
 * message on.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Plain success/fail callback. The response only carries the code; on
 * success the caller receives {@code Boolean.TRUE}.
 */
public class BooleanResponseCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public BooleanResponseCallback(WishService retainer, ResponseCallback2 callback) {

        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object result, app.net.ApiResponse source) {
        ApiResponse response = (ApiResponse) result;
        // The payload is never read, so a success reply with null data still counts as success.
        if (response.getCode() == 10000) {
            callback.onSuccessResponse(true);
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
