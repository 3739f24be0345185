/*
 * Network callback that passes an ApiResponse's data to a ResponseCallback2 on code 10000, and the
 * code with getMsg() on any other code.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;

public class MsgCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public MsgCallback(ActivityService service, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            this.callback.onSuccessResponse(res.getData());
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {
        // Transport failures skip the code check and go straight to onNetErrorResponse.
        this.callback.onNetErrorResponse(e);
    }
}
