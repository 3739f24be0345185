package app.activity;

import app.activity.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;
import core.net.NetResponse;

/**
 * Reports a plain "ok" on success and drops the response data.
 */
public class SignResultCallback extends ApiCallback {
    public final ResultCallback callback;

    /**
     * The service argument is not kept; only the callback is stored.
     */
    public SignResultCallback(MsgResultService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, NetResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            this.callback.onSuccessResponse("ok");
        } else {
            // Error text comes from getMsg rather than getMessage.
            this.callback.onErrorResponse(res.getCode(), res.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
