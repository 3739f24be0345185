/*
 * Maps an ApiCallback result onto a ResponseCallback2: code 10000 forwards the data, other codes
 * forward the code and message, and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class PopupCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public PopupCallback(HomeApi owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) {
        callback.onNetErrorResponse(e);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            // Unlike HomeApi.getPopups, there is no null check on the callback and no loading flag
            // here.
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
