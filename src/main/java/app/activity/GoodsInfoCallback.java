/*
 * Converts a goods reply into ResponseCallback2 calls. Code 10000 unwraps the ActivityResponseData
 * and delivers its inner data, and a null payload there becomes error -1 with a fixed message. Any
 * other code carries the server's code and message, and a failed request goes to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class GoodsInfoCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public GoodsInfoCallback(OrderRepository repository, ResponseCallback2 callback) {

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
                callback.onErrorResponse(-1, "\u672a\u83b7\u53d6\u5230\u5546\u54c1\u4fe1\u606f");
            }
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
