/*
 * Unwraps ActivityResponseData replies for a ResponseCallback2. On code 10000 the wrapper's inner
 * data is delivered, and a missing wrapper is turned into error -1 with a fixed no-data message.
 * Other codes and transport errors are forwarded as received.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class FallbackDataHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public FallbackDataHandler(SharedInstanceProvider sharedInstanceProvider, ResponseCallback2 callback) {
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
            ActivityResponseData couponActivityResponseData = (ActivityResponseData) apiResponse.getData();
            if (couponActivityResponseData != null) {
                callback.onSuccessResponse(couponActivityResponseData.getData());
            } else {
                // An absent payload therefore reaches callers through onErrorResponse with code
                // -1, never as a success with null.
                callback.onErrorResponse(-1, "暂无数据");
            }
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
