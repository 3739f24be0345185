/*
 * Fetches activity information for the current user through one GET request, whose reply becomes
 * either AddressList data or an error callback on the supplied ResponseCallback2.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.operation.TicketCallback;
import app.order.model.AddressList;
import app.order.model.ApiResponse;
import app.common.UserIdHelper;
import java.util.HashMap;

public class ActivityService extends UserIdHelper implements TicketCallback {
    public static ActivityService instance;

    public void fetchActivityInfo(ResponseCallback2<AddressList> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The uid comes from the inherited static UserIdHelper.getUserId at call time, so the
        // request carries whichever user id that helper holds at that moment.
        params.put("uid", UserIdHelper.getUserId());
        // This path is wrapped by ApiUrls.getApiPathUrl rather than passed to get as a bare
        // string.
        ApiClient.getInstance().get(
                ApiUrls.getApiPathUrl("/activity/app-act-info"),
                params,
                new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object response, app.net.ApiResponse apiResponse) {
                        ApiResponse res = (ApiResponse) response;
                        // On code 10000 the payload is cast to AddressList; other codes forward
                        // getCode and getMsg.
                        if (res.getCode() == 10000) {
                            callback.onSuccessResponse((AddressList) res.getData());
                        } else {
                            callback.onErrorResponse(res.getCode(), res.getMsg());
                        }
                    }
                });
    }
}
