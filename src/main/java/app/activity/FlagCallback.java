/*
 * Typed callback that turns an integer response flag into a Boolean for a ResponseCallback2. Error
 * codes and network failures are forwarded as they come.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;

public class FlagCallback extends ApiCallback<ApiResponse<Integer>> {
    public final ResponseCallback2 callback;

    public FlagCallback(ModuleHolder holder, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<Integer> data, app.net.ApiResponse<ApiResponse<Integer>> resp) {
        ApiResponse res = data;
        if (res.getCode() == 10000) {
            // Only the value 1 maps to true; 0, 2 or any other integer maps to false.
            this.callback.onSuccessResponse(((Integer) res.getData()).intValue() == 1);
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
