/*
 * Sends GET requests for one activity's details, a typed activity list, one goods entry within an
 * activity, and an activity's goods, all through the shared ApiClient. Each response handler casts
 * the parsed data to ApiResponse and branches on its code: only 10000 reaches onSuccessResponse,
 * any other code goes to onErrorResponse with the server message, and transport failures go to
 * onNetErrorResponse. The two list methods also unwrap an ActivityResponseData page before
 * answering. getActivityInfo hands its result to ActivityCallback, while the other three use
 * inline anonymous callbacks.
 */
package app.activity;

import app.common.UserIdHelper;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityInfo;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;
import app.order.model.GoodsCategory;
import app.order.model.GoodsDetail2;
import app.order.model.PromotionActivity;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.List;

/**
 * Groups the activity, activity-goods and goods-info requests; each result reaches the caller
 * through the given ResponseCallback2, either as data or as an error code and message.
 */
public class ActivityApi extends UserIdHelper {

    /**
     * Holds the single shared object once getInstance has run; it is public and static, so any
     * code can also replace it.
     */
    public static ActivityApi instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ActivityApi getInstance() {
        if (instance == null) instance = new ActivityApi();
        return instance;
    }

    public void getActivityInfo(String id, final ResponseCallback2<ActivityInfo> callback) {
        // No query parameters are sent; ActivityCallback passes resp.getData() on without a cast,
        // so the ActivityInfo type is only assumed by the caller.
        ApiClient.getInstance().get(EventPoster.buildPath("/activity/info/", id), null, new ActivityCallback(this, callback));
    }

    public void getList(int type, final ResponseCallback2<List<GoodsCategory>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The type is sent twice, as this query parameter and again in the path built below.
        params.put("type", String.valueOf(type));
        // Only page 1 with at most 1000 entries is requested, and no further pages are fetched.
        params.put("page", "1");
        params.put("page_size", "1000");
        ApiClient.getInstance().get(EventPoster.buildPathWithInt("/new/activity/list/", type), params,
            new ApiCallback() {
                @Override
                public void onError(ApiException e) {
                    callback.onNetErrorResponse(e);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object data, app.net.ApiResponse response) {
                    ApiResponse resp = (ApiResponse) data;
                    if (resp.getCode() == 10000) {
                        ActivityResponseData page = (ActivityResponseData) resp.getData();
                        // A 10000 response without a page body is still reported as an error, so a
                        // missing page never reaches onSuccessResponse.
                        if (page != null) {
                            // The cast is unchecked, so elements of another type only fail when
                            // the caller reads them.
                            callback.onSuccessResponse((List<GoodsCategory>) page.getData());
                        } else {
                            // Code -1 is produced locally and not by the server; the message is a
                            // fixed escaped string.
                            callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
                        }
                    } else {
                        callback.onErrorResponse(resp.getCode(), resp.getMessage());
                    }
                }
            });
    }

    public void getGoodsInfo(String goodsId, String activityId, final ResponseCallback2<PromotionActivity> callback) {
        // activity_id is the only query parameter, and goodsId goes into the path.
        HashMap<String, String> params = EventPoster.singletonMap("activity_id", activityId);
        ApiClient.getInstance().get(EventPoster.buildPath("/goods/info/", goodsId), params,
            new ApiCallback() {
                @Override
                public void onError(ApiException e) {
                    callback.onNetErrorResponse(e);
                }

                @Override
                public void onSuccess(Object data, app.net.ApiResponse response) {
                    ApiResponse resp = (ApiResponse) data;
                    if (resp.getCode() == 10000) {
                        // Unlike the list methods, a null data body is passed on as null instead
                        // of becoming an error.
                        callback.onSuccessResponse((PromotionActivity) resp.getData());
                    } else {
                        callback.onErrorResponse(resp.getCode(), resp.getMessage());
                    }
                }
            });
    }

    /**
     * Like getList, this fetches one page of up to 1000 goods and reports a missing page
     * as error -1.
     */
    public void getGoodsList(String id, final ResponseCallback2<List<GoodsDetail2>> callback) {
        HashMap<String, String> params = EventPoster.mapOf("page", "1", "page_size", "1000");
        // The activity id goes into the path; unlike getList, no type parameter is added.
        ApiClient.getInstance().get(EventPoster.buildPath("/activity/goods/list/", id), params,
            new ApiCallback() {
                @Override
                public void onError(ApiException e) {
                    callback.onNetErrorResponse(e);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object data, app.net.ApiResponse response) {
                    ApiResponse resp = (ApiResponse) data;
                    if (resp.getCode() == 10000) {
                        ActivityResponseData page = (ActivityResponseData) resp.getData();
                        if (page != null) {
                            callback.onSuccessResponse((List<GoodsDetail2>) page.getData());
                        } else {
                            callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
                        }
                    } else {
                        callback.onErrorResponse(resp.getCode(), resp.getMessage());
                    }
                }
            });
    }
}
