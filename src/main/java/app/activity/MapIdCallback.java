/*
 * Extracts the "id" entry from a map-shaped success body for a ResponseCallback2; non-10000 codes
 * pass the code and message, and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

import java.util.Map;

public class MapIdCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public MapIdCallback(CollectService owner, ResponseCallback2 callback) {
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
            // A null body, or one without an "id" key, still counts as success and reports an
            // empty string, so the caller has to treat "" as no id.
            if (ids != null && ids.containsKey("id")) {
                // A key that is present but maps to null is passed on as null, not as "".
                callback.onSuccessResponse(ids.get("id"));
            } else {
                callback.onSuccessResponse("");
            }
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
