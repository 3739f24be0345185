/*
 * Unwraps ActivityResponseData replies for a ResponseCallback2. A 10000 reply delivers the
 * wrapper's inner data, while other codes and transport errors are forwarded as they arrive.
 */
package app.activity;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class OptionalDataHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public OptionalDataHandler(ConfigSingleton configSingleton, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException apiException) {
        callback.onNetErrorResponse(apiException);
    }

    @Override
    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
        ApiResponse apiResponse = (ApiResponse) responseData;
        if (apiResponse.getCode() == 10000) {
            ActivityResponseData activityResponseData = (ActivityResponseData) apiResponse.getData();
            if (activityResponseData != null) {
                callback.onSuccessResponse(activityResponseData.getData());
            } else {
                // Without a wrapper, the callback is not invoked here but handed to
                // EventPoster.notifyNoData instead, unlike the handlers that send error -1
                // themselves.
                EventPoster.notifyNoData(callback);
            }
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
