/*
 * Unwraps an ActivityResponseData reply for a ResponseCallback2. On code 10000 the inner data is
 * delivered, and other codes and transport errors are forwarded unchanged.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class NoDataFallbackHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public NoDataFallbackHandler(CouponService2 couponService, ResponseCallback2 callback) {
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
            // Only the wrapper is checked, so its inner data goes out even if null.
            if (activityResponseData != null) {
                callback.onSuccessResponse(activityResponseData.getData());
            } else {
                // A missing wrapper becomes error -1 with a fixed no-data message, so callers see
                // an empty result on the error path.
                callback.onErrorResponse(-1, "暂无数据");
            }
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
