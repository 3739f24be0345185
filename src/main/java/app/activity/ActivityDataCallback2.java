/*
 * Bridges an ApiCallback to a ResponseCallback2 for replies whose body is an ActivityResponseData.
 * On code 10000 it passes on that wrapper's inner data; any other code is reported with its
 * message, and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class ActivityDataCallback2 extends ApiCallback {
    public final ResponseCallback2 callback;
    public ActivityDataCallback2(PromotionRepository promotionRepository, ResponseCallback2 callback) { this.callback = callback; }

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
            // A 10000 reply without a body becomes error -1 with a fixed message, so the caller
            // never gets a success built from a null wrapper.
            this.callback.onErrorResponse(-1, "未获取到活动数据");
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
