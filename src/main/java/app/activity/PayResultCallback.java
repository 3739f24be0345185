/*
 * Feeds a ResponseCallback2 from an ApiCallback. Code 10000 leads to the inner data, other codes
 * go with their message to onErrorResponse, and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

/**
 * Expects an ActivityResponseData body and delivers its inner data.
 */
public class PayResultCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public PayResultCallback(ConfigSingleton configSingleton, ResponseCallback2 callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) { this.callback.onNetErrorResponse(exception); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            // The parameter data is reused to hold the body. The later cast to
            // ActivityResponseData is checked, so a body of another type throws
            // ClassCastException.
            data = ((ApiResponse<Object>) apiResponse).getData();
            if (data != null) {
                this.callback.onSuccessResponse(((ActivityResponseData) data).getData());
                return;
            }
            // An empty 10000 reply is handed to EventPoster.notifyEmpty instead of
            // onSuccessResponse.
            EventPoster.notifyEmpty(this.callback);
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
