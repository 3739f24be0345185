package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.ApiResponse;
import app.order.model.BaseResponse;

/**
 * Passes the response payload unchanged to the caller-supplied
 * {@link ResultCallback}.
 */
public class ForwardingCallback extends ApiCallback {

    /**
     * Raw ResultCallback, so the payload type is not checked and a mismatch shows up only where
     * the caller uses it.
     */
    public final ResultCallback callback;

    /**
     * The repository argument is accepted but not stored.
     */
    public ForwardingCallback(OrderRepository repository, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object result, ApiResponse source) {
        BaseResponse response = (BaseResponse) result;
        if (response.getCode() == 10000) {
            callback.onSuccessResponse(response.getData());
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
