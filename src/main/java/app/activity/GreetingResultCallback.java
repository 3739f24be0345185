/*
 * Extracts the greetings entry from a map payload and delivers it to a ResponseCallback2. A
 * missing payload produces a local error, and any code other than 10000 passes on the server code
 * and message.
 */
package app.activity;

import java.util.Map;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class GreetingResultCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public GreetingResultCallback(ModuleHolder owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, app.net.ApiResponse res) {
        ApiResponse greetingResponse = (ApiResponse) response;
        if (greetingResponse.getCode() == 10000) {
            Map<String, String> greetings = (Map<String, String>) greetingResponse.getData();
            if (greetings != null) {
                // If the map lacks a greetings key, get returns null, and that null is delivered
                // as the success value.
                Object data = greetings.get("greetings");
                callback.onSuccessResponse(data);
            } else {
                // A null payload is reported with code -1, a value set here rather than by the
                // server.
                callback.onErrorResponse(-1, "未获取到问候语");
            }
        } else {
            callback.onErrorResponse(greetingResponse.getCode(), greetingResponse.getMessage());
        }
    }
}
