/*
 * Sends activity requests through the shared ApiClient and turns each reply into calls on a
 * ResponseCallback2. Both request methods build a form map, post it, and report only whether the
 * server accepted it. A reply code of 10000 yields true, any other code passes its code and
 * message to onErrorResponse, and transport failures go to onNetErrorResponse.
 */
package app.activity;

import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.network.ApiClient;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;
import app.shared.contract.Clickable;
import java.util.HashMap;

/**
 * Singleton holder for the activity request methods; each method posts form parameters and maps
 * the reply onto a ResponseCallback2.
 */
public class ActivityApi2 implements Clickable {

    public static ActivityApi2 instance;

    /**
     * Creates the object on the first call and returns that same object on every later call, as
     * long as instance is not reassigned.
     */
    public static ActivityApi2 getInstance() {
        if (instance == null) {
            instance = new ActivityApi2();
        }
        return instance;
    }

    public void getActivityMessage(String activityId, int type, ResponseCallback2<Boolean> callback) {
        HashMap<String, String> params = EventPoster.params("activity_id", activityId);
        // type is sent as its decimal text, so 3 goes out as "3" alongside activity_id.
        params.put("type", String.valueOf(type));
        ApiClient.getInstance().post("/activity/message", params, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                // The body is never read; acceptance is reported as a plain true.
                if (apiResponse.getCode() == 10000) {
                    callback.onSuccessResponse(true);
                } else {
                    callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }

    public void checkCondition(String activityId, String goodsId, String goodsSkuId, ResponseCallback2<Boolean> callback) {
        HashMap<String, String> params = EventPoster.params("activity_id", activityId, "goods_id", goodsId);
        params.put("goods_sku_id", goodsSkuId);
        // The finished map is logged before the request is sent, so all three ids appear in the
        // log whatever the outcome of the post.
        DebugLog.error(params);
        ApiClient.getInstance().post("/integral/condition", params, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    callback.onSuccessResponse(true);
                } else {
                    callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }
}
