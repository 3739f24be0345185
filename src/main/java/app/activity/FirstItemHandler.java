/*
 * Reduces a list reply to its first element for a ResponseCallback2. On code 10000 the data is
 * treated as a List and element 0 is delivered. Other codes and transport errors are forwarded
 * unchanged.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.ApiResponse;
import java.util.List;

public class FirstItemHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    public FirstItemHandler(WishApi wishApi, ResponseCallback2 callback) {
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

            List wishMainList = (List) apiResponse.getData();
            if (CommonUtils.isNotEmpty(wishMainList)) {
                callback.onSuccessResponse(wishMainList.get(0));
            } else {
                // When CommonUtils.isNotEmpty rejects the list, the caller gets error -1 with a
                // fixed not-found message instead of a success.
                callback.onErrorResponse(-1, "未获取到许愿品信息");
            }
        } else {
            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
        }
    }
}
