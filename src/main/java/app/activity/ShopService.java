/*
 * Issues shop-related HTTP calls through ApiClient and reports each outcome to a caller-supplied
 * ResponseCallback2. Every method builds a string parameter map and sends a GET or POST to one
 * path. The reply is handled in an anonymous ApiCallback that treats code 10000 as success and
 * passes other codes on with the server's message. Only the followed-shop list alters the payload
 * before delivery; recommend hands on the raw data, the discount list its unwrapped list, and
 * follow a plain true.
 */
package app.activity;

import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;
import app.order.model.ShopInfo;
import app.order.model.ShopPost;
import app.order.model.ToggleState;
import favour.community.contract.ModelContract;
import java.util.HashMap;
import java.util.List;

/**
 * Shared service for shop recommendation, followed shops, discount lists and follow toggling; each
 * call reports through the caller's ResponseCallback2.
 */
public class ShopService implements ModelContract {

    /**
     * Public and assigned lazily by getInstance; the class keeps no other state, so one shared
     * instance serves all callers.
     */
    public static ShopService instance;

    public static ShopService getInstance() {

        if (instance == null) {
            instance = new ShopService();
        }

        return instance;
    }

    public void getRecommendShops(String lon, String lat, int num, ResponseCallback2<List<ToggleState>> callback) {

        HashMap<String, String> params = EventPoster.pairParams("lon", lon, "lat", lat);
        // num is sent as its decimal string; for example, 5 becomes "5".
        params.put("num", String.valueOf(num));

        ApiClient.getInstance()
                .get("/wisdom/shop/recommend", params, new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object result, app.net.ApiResponse source) {
                        ApiResponse response = (ApiResponse) result;
                        if (response.getCode() == 10000) {
                            // The cast is unchecked, so the element type is not verified here and
                            // a mismatch surfaces only where the caller reads the list.
                            callback.onSuccessResponse((List<ToggleState>) response.getData());
                        } else {
                            callback.onErrorResponse(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    public void getMyFollowList(int page, int pageSize, String lon, String lat, String orderby, ResponseCallback2<List<ShopInfo>> callback) {

        // page, page_size and lon are filled by hand; EventPoster.addParams then adds lat and
        // orderby, and its return value performs the GET.
        HashMap<String, String> params = new HashMap();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("lon", lon);

        EventPoster.addParams(params, "lat", lat, "orderby", orderby)
                .get("/wisdom/shop/myfollow", params, new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object result, app.net.ApiResponse source) {
                        ApiResponse response = (ApiResponse) result;

                        if (response.getCode() == 10000) {
                            ActivityResponseData responseData = (ActivityResponseData) response.getData();
                            if (responseData != null) {

                                List<ShopInfo> allList = responseData.getData();
                                // An empty or null list succeeds with null, not an empty list, so
                                // callers must handle null on success.
                                if (CommonUtils.isListEmpty(allList)) {
                                    callback.onSuccessResponse(null);
                                } else {

                                    // every shop in this list is followed
                                    for (ShopInfo shopInfo : allList) {
                                        // Null entries are skipped but stay in the delivered list.
                                        if (shopInfo == null) {
                                            continue;
                                        }
                                        // setAttention changes the shop objects in place, so the
                                        // delivered list is the same one read from the reply.
                                        shopInfo.setAttention(true);
                                    }

                                    callback.onSuccessResponse(allList);
                                }
                            } else {
                                // A success code with no payload becomes error -1 with a fixed
                                // message.
                                callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
                            }
                        } else {
                            callback.onErrorResponse(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    public void getDiscountList(int page, int pageSize, String type, String cityCode, String lon, String lat, ResponseCallback2<List<ShopPost>> callback) {

        HashMap<String, String> params = new HashMap();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("type", type);
        params.put("city_code", cityCode);

        // type and city_code are put in directly; lon and lat are added through
        // EventPoster.addParams, whose return value sends the request.
        EventPoster.addParams(params, "lon", lon, "lat", lat)
                .get("/wisdom/discount/list", params, new ApiCallback() {

                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object result, app.net.ApiResponse source) {
                        ApiResponse response = (ApiResponse) result;

                        if (response.getCode() == 10000) {
                            ActivityResponseData responseData = (ActivityResponseData) response.getData();
                            if (responseData != null) {
                                // Unlike getMyFollowList, the inner list is delivered as is,
                                // including null or empty.
                                callback.onSuccessResponse(responseData.getData());
                            } else {
                                callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
                            }
                        } else {
                            callback.onErrorResponse(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    public void changeAttention(String shopId, boolean follow, ResponseCallback2<Boolean> callback) {

        HashMap<String, String> params = EventPoster.singleParam("shop_id", shopId);
        // follow true sends type confirm and false sends cancel; for example, changeAttention(id,
        // false, cb) posts shop_id=id and type=cancel.
        params.put("type", follow ? "confirm" : "cancel");

        ApiClient.getInstance()
                .post("/wisdom/shop/follow", params, new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object result, app.net.ApiResponse source) {
                        ApiResponse response = (ApiResponse) result;
                        if (response.getCode() == 10000) {
                            // No payload is read; success reports true and failure goes through
                            // the error methods.
                            callback.onSuccessResponse(true);
                        } else {
                            callback.onErrorResponse(response.getCode(), response.getMessage());
                        }
                    }
                });
    }
}
