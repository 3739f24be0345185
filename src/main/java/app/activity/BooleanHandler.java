/*
 * Turns an ApiCallback reply into a yes/no result for a ResponseCallback2: code 10000 yields true,
 * and the reply's data is ignored.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * 布尔类型
 */
public class BooleanHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public BooleanHandler(ShopService shopService, ResponseCallback2 callback) {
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
            callback.onSuccessResponse(true);
        } else {
            // Any other code goes to onErrorResponse with the server message, so a failure never
            // produces false.
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
