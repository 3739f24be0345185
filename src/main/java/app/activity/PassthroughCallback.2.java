/*
 * Forwards the data of a code-10000 reply to ResponseCallback2 without unwrapping or checking it,
 * so null data reaches onSuccessResponse as null. Other codes carry the server's code and message,
 * and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.ApiResponse;

public class PassthroughCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public PassthroughCallback(ShopService service, ResponseCallback2 callback) {

        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object result, ApiResponse source) {
        app.order.model.ApiResponse response = (app.order.model.ApiResponse) result;
        if (response.getCode() == 10000) {
            callback.onSuccessResponse(response.getData());
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
