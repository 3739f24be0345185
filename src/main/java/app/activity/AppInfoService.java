/*
 * Queries app version information: fetchAppInfo posts the client version and a platform value,
 * then turns the reply into a VersionInfo on code 10000 or into an error callback otherwise.
 */
package app.activity;

import java.util.HashMap;

import app.common.UserIdHelper;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ApiResponse;
import app.order.model.VersionInfo;

public class AppInfoService extends UserIdHelper {
    public static AppInfoService instance;

    public void fetchAppInfo(String version, ResponseCallback2<VersionInfo> callback) {
        // Platform is always sent as the string "0"; the version string is passed through as
        // given.
        HashMap<String, String> params = EventPoster.twoEntryMap("version", version,
                "platform", "0");
        // The reply is handled by an anonymous ApiCallback that closes over callback, so each call
        // gets its own handler.
        ApiClient.getInstance().post(
                "/appinfo",
                params,
                new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object response, app.net.ApiResponse res) {
                        ApiResponse result = (ApiResponse) response;
                        if (result.getCode() == 10000) {
                            callback.onSuccessResponse((VersionInfo) result.getData());
                        } else {
                            callback.onErrorResponse(result.getCode(), result.getMessage());
                        }
                    }
                });
    }
}
