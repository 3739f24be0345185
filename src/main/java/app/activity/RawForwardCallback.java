package app.activity;

import app.activity.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;
import core.net.NetResponse;

/**
 * Forwards the payload unchanged on code 10000, and otherwise the server code and message.
 */
public class RawForwardCallback extends ApiCallback {
    public final ResultCallback callback;

    /**
     * The service argument is not kept; only the callback is stored.
     */
    public RawForwardCallback(ActivityDataService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, NetResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            this.callback.onSuccessResponse(res.getData());
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
