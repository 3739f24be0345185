/*
 * Unwraps a nested payload for a ResponseCallback2: on code 10000 the ActivityResponseData
 * wrapper's own data is delivered, a null wrapper is routed to EventPoster.reportEmptyData, and
 * other codes or network failures go to the error callbacks.
 */
package app.activity;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class ShippingResultCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public ShippingResultCallback(DefaultRepository owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object response, app.net.ApiResponse res) {
        ApiResponse result = (ApiResponse) response;
        if (result.getCode() == 10000) {
            ActivityResponseData data = (ActivityResponseData) result.getData();
            // The same unwrapping appears in CartService.fetchCartList, which also logs the null
            // case before reporting it.
            if (data != null) {
                callback.onSuccessResponse(data.getData());
            } else {
                EventPoster.reportEmptyData(callback);
            }
        } else {
            callback.onErrorResponse(result.getCode(), result.getMessage());
        }
    }
}
