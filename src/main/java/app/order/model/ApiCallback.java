/*
 * Adapts the network layer's callback to a ResponseCallback2, sending transport errors and each
 * server reply code to separate handlers.
 */
package app.order.model;

import app.activity.ResponseCallback2;
import app.net.ApiException;

@SuppressWarnings("rawtypes")
public class ApiCallback extends app.net.ApiCallback {

    public final ResponseCallback2 callback;

    public ApiCallback(RequestManager requestManager, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object response, app.net.ApiResponse netResponse) {
        // The response must be this package's ApiResponse or the cast throws. A reply with code
        // 10001, for example, reaches onErrorResponse together with its message.
        ApiResponse result = (ApiResponse) response;
        // 10000 is the server's success code
        if (result.getCode() == 10000) {
            callback.onSuccessResponse(result.getData());
        } else {
            callback.onErrorResponse(result.getCode(), result.getMessage());
        }
    }
}
