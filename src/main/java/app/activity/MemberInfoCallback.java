/*
 * Turns an ApiCallback result into ResponseCallback2 calls: the raw data for code 10000, the code
 * and message for other codes, and onNetErrorResponse for transport errors.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class MemberInfoCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public MemberInfoCallback(DefaultRepository owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            // No cast is applied, so the data's type is only assumed by the caller.
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
