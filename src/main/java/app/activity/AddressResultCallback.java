/*
 * Converts an ApiCallback result for a ResponseCallback2: code 10000 hands over the data payload
 * unchanged, other codes hand over getCode and getMessage, and network failures reach
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class AddressResultCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    /**
     * The WishApi owner is not stored.
     */
    public AddressResultCallback(WishApi owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object response, app.net.ApiResponse res) {
        ApiResponse result = (ApiResponse) response;
        if (result.getCode() == 10000) {
            callback.onSuccessResponse(result.getData());
        } else {
            callback.onErrorResponse(result.getCode(), result.getMessage());
        }
    }
}
