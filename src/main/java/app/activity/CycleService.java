/*
 * Extends a cycle delivery through a single GET request and reports the outcome as a Boolean. The
 * class is reached through a lazily created singleton and, unlike most services here, does not
 * extend UserIdHelper.
 */
package app.activity;

import java.util.HashMap;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.ShipCallback;
import app.order.model.ApiResponse;

public class CycleService implements ShipCallback {
    public static CycleService instance;

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static CycleService getInstance() {
        if (instance == null) {
            instance = new CycleService();
        }
        return instance;
    }

    public void extendCycle(String cycleDeliverId, ResponseCallback2<Boolean> callback) {
        // The only query parameter is cycle_deliver_id, taken from the argument as given.
        HashMap<String, String> params = EventPoster.singleEntryMap("cycle_deliver_id", cycleDeliverId);
        ApiClient.getInstance().get(
                "/cycle/extension",
                params,
                new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object response, app.net.ApiResponse res) {
                        ApiResponse result = (ApiResponse) response;
                        // Code 10000 reports true and ignores any payload; other codes forward the
                        // server code and message.
                        if (result.getCode() == 10000) {
                            callback.onSuccessResponse(true);
                        } else {
                            callback.onErrorResponse(result.getCode(), result.getMessage());
                        }
                    }
                });
    }
}
