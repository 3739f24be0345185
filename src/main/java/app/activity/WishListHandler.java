/*
 * Unwraps ActivityResponseData replies for a ResponseCallback2. A 10000 reply delivers the
 * wrapper's inner data, and other codes and transport errors are forwarded unchanged.
 */
package app.activity;

import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class WishListHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public WishListHandler(WishApi wishApi, ResponseCallback2 callback) {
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
            ActivityResponseData wishListActivityResponseData = (ActivityResponseData) apiResponse.getData();
            if (wishListActivityResponseData != null) {
                // Only the wrapper is null-checked, and the inner data is delivered as is.
                callback.onSuccessResponse(wishListActivityResponseData.getData());
            } else {
                // A missing wrapper is first logged through DebugLog.error, then the callback is
                // handed to EventPoster.notifyNoData rather than called directly.
                DebugLog.error("未获取到愿望列表");
                EventPoster.notifyNoData(callback);
            }
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
