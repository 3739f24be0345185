/*
 * Delivers the inner list of an ActivityResponseData on code 10000, forwards other codes with the
 * server's message, and passes network errors to onNetErrorResponse. Unlike the other list
 * callbacks here, a success reply without payload is not reported as an error. The callback is
 * handed to EventPoster.showEmpty instead.
 */
package app.activity;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class EmptyAwareCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public EmptyAwareCallback(CouponRepository repository, ResponseCallback2 callback) {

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
            ActivityResponseData apiData =
                    (ActivityResponseData) response.getData();

            if (apiData != null) {
                callback.onSuccessResponse(apiData.getData());
            } else {
                EventPoster.showEmpty(callback);
            }
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
