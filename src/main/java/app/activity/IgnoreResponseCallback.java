/*
 * Network callback that accepts a reply and discards it; both success and network failure end
 * without any further call.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;

public class IgnoreResponseCallback extends ApiCallback {
    public IgnoreResponseCallback(OrderServiceHolder holder) {
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
    }

    @Override
    public void onError(ApiException e) {
    }
}
