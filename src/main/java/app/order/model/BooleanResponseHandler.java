/*
 * Adapts an API callback into a Boolean result: code 10000 yields onSuccessResponse(true), any
 * other code goes to onErrorResponse with the server's message, and transport errors go to
 * onNetErrorResponse, so false is never delivered.
 */
package app.order.model;

import app.activity.ResponseCallback2;
import app.net.ApiCallback;
import app.net.ApiException;

public class BooleanResponseHandler extends ApiCallback {
    public final ResponseCallback2 listener;

    public BooleanResponseHandler(RequestManager requestManager,
                                  ResponseCallback2<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        // The payload, not the second argument, is cast; a payload of another type throws
        // ClassCastException.
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            listener.onSuccessResponse(true);
        } else {
            listener.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException error) {
        listener.onNetErrorResponse(error);
    }

}
