/*
 * Relays replies whose body is an ActivityResponseData to a ResponseCallback2. Code 10000 delivers
 * the wrapper's inner data, other codes go to onErrorResponse with their message, and transport
 * failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class DataCallback extends ApiCallback {
    public final ResponseCallback2 callback;
    public DataCallback(ShopService shopService, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        this.callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            ActivityResponseData activityResponseData = ((ApiResponse<ActivityResponseData>) apiResponse).getData();
            if (activityResponseData != null) {
                this.callback.onSuccessResponse(activityResponseData.getData());
                return;
            }
            // A 10000 reply with no body is turned into error -1 with a fixed message instead of a
            // null success.
            this.callback.onErrorResponse(-1, "暂无数据");
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
