/*
 * Maps a list reply onto ResponseCallback2. On code 10000 the ActivityResponseData is unwrapped
 * and its inner data delivered as is, even when empty. A null payload becomes error -1 with a
 * fixed message, other codes forward the server's code and message, and network failures go to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class DataListCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public DataListCallback(ShopService retainer, ResponseCallback2 callback) {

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
                callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
            }
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
