package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Passes the response payload unchanged to the caller-supplied
 * {@link ResponseCallback2}.
 */
public class ForwardingCallback extends ApiCallback {

    /**
     * Raw ResponseCallback2, so the payload type is not checked and a mismatch shows up only where
     * the caller uses it.
     */
    public final ResponseCallback2 callback;

    /**
     * The repository argument is accepted but not stored.
     */
    public ForwardingCallback(OrderRepository repository, ResponseCallback2 callback) {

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
            callback.onSuccessResponse(response.getData());
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
