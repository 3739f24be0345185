/*
 * Turns a server reply into ResponseCallback2 calls. Network failures reach onNetErrorResponse,
 * and code 10000 unwraps the ActivityResponseData and delivers its inner data. Other codes pass
 * the server's own code and message. A success reply whose payload is null is reported as error -1
 * with a fixed message instead of as success.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class ActivityInfoCallback2 extends ApiCallback {

    public final ResponseCallback2 callback;

    public ActivityInfoCallback2(OrderRepository repository, ResponseCallback2 callback) {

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
                callback.onErrorResponse(-1, "\u672a\u83b7\u53d6\u5230\u6d3b\u52a8\u4fe1\u606f");
            }
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
