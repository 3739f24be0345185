/*
 * Network callback that pulls the id entry out of a map-shaped response and hands it to a
 * ResponseCallback2; errors are forwarded unchanged.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;
import java.util.Map;

public class ExtractIdCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public ExtractIdCallback(CollectService service, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            Map map = (Map) res.getData();
            // A null map, or one without an id key, yields an empty string; a map of {"id": 42}
            // yields 42 as stored, with no conversion.
            if (map == null || !map.containsKey("id")) {
                this.callback.onSuccessResponse("");
            } else {
                this.callback.onSuccessResponse(map.get("id"));
            }
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
