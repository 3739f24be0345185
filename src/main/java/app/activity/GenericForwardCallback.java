/*
 * Decodes the reply as ApiResponse and relays it to the stored ResponseCallback2: getData() for
 * code 10000, the code plus getMessage() for other codes, and the exception on network errors.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;

public class GenericForwardCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public GenericForwardCallback(CartService2 service, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        // The data is passed on as a raw object, so the receiver must know its type.
        if (res.getCode() == 10000) {
            this.callback.onSuccessResponse(res.getData());
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
