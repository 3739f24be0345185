/*
 * Wraps the cart endpoints behind a lazily created singleton. deleteCartItems posts a JSON body of
 * cart ids and reports a plain true, while fetchCartList sends paging and filter values as query
 * parameters and unwraps the nested item list. Both turn network failures into onNetErrorResponse
 * and non-10000 codes into onErrorResponse with the server code and message.
 */
package app.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.UserIdHelper;
import app.handler.marker.GoodsMarkerU;
import app.helper.EventPoster;
import app.dialog.DebugLog;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;
import app.order.model.OrderGroup.CartItem;

public class CartService extends UserIdHelper implements GoodsMarkerU {
    public static CartService instance;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static CartService getInstance() {
        if (instance == null) {
            instance = new CartService();
        }
        return instance;
    }

    /**
     * Builds a body shaped like {"id":["a","b"]} when cartIds is ["a","b"].
     */
    public void deleteCartItems(List<String> cartIds, ResponseCallback2<Boolean> callback) {
        JSONObject param = new JSONObject();
        JSONArray ids = new JSONArray();
        try {
            // When cartIds fails isListNotEmpty the loop is skipped, and an empty id array is
            // still posted.
            if (CommonUtils.isListNotEmpty(cartIds)) {
                for (String id : cartIds) {
                    ids.put(id);
                }
            }
            param.put("id", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().postJson(
                "/cart/delete",
                param.toString(),
                new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object response, app.net.ApiResponse res) {
                        ApiResponse result = (ApiResponse) response;
                        if (result.getCode() == 10000) {
                            // Callers receive true and never the payload.
                            callback.onSuccessResponse(true);
                        } else {
                            callback.onErrorResponse(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    public void fetchCartList(int page, int pageSize, int type, int isExpire, ResponseCallback2<List<CartItem>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Each int is stringified, so page 1 and pageSize 20 become "1" and "20" under page and
        // page_size.
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        params.put("is_expire", String.valueOf(isExpire));
        ApiClient.getInstance().get(
                "/cart/list",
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
                            // The payload is an ActivityResponseData wrapper whose own getData
                            // supplies the item list.
                            ActivityResponseData data = (ActivityResponseData) result.getData();
                            if (data != null) {
                                callback.onSuccessResponse(data.getData());
                            } else {
                                DebugLog.error("未获取到商品信息");
                                EventPoster.reportEmptyData(callback);
                            }
                        } else {
                            callback.onErrorResponse(result.getCode(), result.getMessage());
                        }
                    }
                });
    }
}
