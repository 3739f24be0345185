/*
 * Adapts an ApiCallback to a ResponseCallback2 for replies wrapped in ActivityResponseData. On
 * code 10000 the wrapper's inner data is delivered, while other codes and transport errors are
 * forwarded unchanged.
 */
package app.activity;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class CardDataHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public CardDataHandler(AddressSingleton addressSingleton, ResponseCallback2 callback) {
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
            ActivityResponseData data = (ActivityResponseData) apiResponse.getData();
            if (data != null) {
                // The inner data is passed on without a check.
                callback.onSuccessResponse(data.getData());
            } else {
                // A null wrapper is not reported through the callback directly; the callback is
                // handed to EventPoster.notifyNoData instead.
                EventPoster.notifyNoData(callback);
            }
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
