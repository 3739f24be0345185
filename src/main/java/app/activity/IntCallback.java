/*
 * On success, echoes back a value fixed at construction and ignores the response data; other codes
 * go to onErrorResponse and network failures to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class IntCallback extends ApiCallback {

    public final ResponseCallback2 callback;
    /**
     * The value the caller chose when building the callback; for example, a callback built with 3
     * reports 3 on code 10000.
     */
    public final int value;

    public IntCallback(CartService owner, ResponseCallback2 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            callback.onSuccessResponse(value);
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
