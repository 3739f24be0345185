/*
 * Unwraps two layers, ApiResponse and then ActivityResponseData, and gives the inner data to a
 * ResponseCallback2. Codes other than 10000 and network failures are forwarded as errors.
 */
package app.activity;

import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;

public class UnwrapDataCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public UnwrapDataCallback(DefaultRepository service, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            ActivityResponseData payload = (ActivityResponseData) res.getData();
            // A missing wrapper is not treated as an error; it is routed through
            // EventPoster.notifyEmptyData with the same callback.
            if (payload != null) {
                this.callback.onSuccessResponse(payload.getData());
            } else {
                EventPoster.notifyEmptyData(this.callback);
            }
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
