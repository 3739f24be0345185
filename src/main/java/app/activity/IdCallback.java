/*
 * Pulls the "id" entry out of a map-shaped success body and hands it to the caller. Other codes
 * report the code along with the text from getMsg(), and network failures go to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

import java.util.Map;

public class IdCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public IdCallback(ActivityService owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            Map<String, Object> ids = (Map<String, Object>) resp.getData();
            // The id is passed as a plain Object, just as it is stored in the map, and a missing
            // key yields null.
            callback.onSuccessResponse(ids.get("id"));
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMsg());
        }
    }
}
