/*
 * Issues order and payment requests through ApiClient and turns each reply into calls on a
 * ResponseCallback2. Every method follows one pattern: it builds a string form map, sends it, and
 * in the ApiCallback takes the success path for code 10000. Other codes go with their message to
 * onErrorResponse, and transport failures go to onNetErrorResponse. The methods differ in what
 * they pull from the body: a goods list, one string from a map, the body itself, or a boolean
 * parsed from a map entry.
 */
package app.activity;

import app.common.UserIdHelper;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityGoods2;
import app.order.model.ApiResponse;
import app.order.model.WxPayOrder;
import app.pay.contract.PayModel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单
 */
public class OrderApi extends UserIdHelper implements PayModel {

    public static OrderApi instance;

    /**
     * Lazily creates the shared object on the first call; later calls return it unchanged.
     */
    public static OrderApi getInstance() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }

    public void getBoutiqueGoods(String source, String type, String activityId, String nowId, ResponseCallback2<List<ActivityGoods2>> callback) {
        HashMap<String, String> params = EventPoster.params("source", source, "type", type);
        // addParams puts activity_id and now_id into the same map after source and type, and the
        // object it returns issues the GET to /goods/boutique.
        EventPoster.addParams(params, "activity_id", activityId, "now_id", nowId)
                .get("/goods/boutique", params, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data, app.net.ApiResponse response) {
                        ApiResponse apiResponse = (ApiResponse) data;
                        if (apiResponse.getCode() == 10000) {
                            // The list cast is unchecked, so element types are not verified here,
                            // and the list may be null.
                            callback.onSuccessResponse(((ApiResponse<List<ActivityGoods2>>) apiResponse).getData());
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

    public void getAlipayOrder(String orderId, int channel, ResponseCallback2<String> callback) {
        HashMap<String, String> params = EventPoster.params("order_id", orderId);
        // The channel argument is sent under the key type; for example, channel 2 gives {order_id:
        // id, type: "2"}.
        params.put("type", String.valueOf(channel));
        ApiClient.getInstance().post("/order/alipay/pay", params, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    // The cast checks only that the body is a Map, so a body of another type
                    // throws ClassCastException here. A missing order_string key sends null to
                    // onSuccessResponse.
                    Map<String, String> map = (Map<String, String>) apiResponse.getData();
                    if (map != null) {
                        callback.onSuccessResponse(map.get("order_string"));
                    } else {
                        // A 10000 reply with no body is reported as error -1 with a fixed message.
                        callback.onErrorResponse(-1, "未获取到支付信息");
                    }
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

    /**
     * Requests WeChat pay parameters; the body is returned unchecked as WxPayOrder, and may be
     * null.
     */
    public void getWechatPayOrder(String orderId, int channel, ResponseCallback2<WxPayOrder> callback) {
        HashMap<String, String> params = EventPoster.params("order_id", orderId);
        // The form is built as in the Alipay request: order_id plus the channel under the key
        // type.
        params.put("type", String.valueOf(channel));
        ApiClient.getInstance().post("/order/wechat/pay", params, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    callback.onSuccessResponse(((ApiResponse<WxPayOrder>) apiResponse).getData());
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

    public void checkPayResult(int type, int payType, String orderId, ResponseCallback2<Boolean> callback) {
        // Here type and the pay channel go under separate keys; for example, type 1 and payType 2
        // give {type: "1", channel: "2", order_id: id}.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("channel", String.valueOf(payType));
        params.put("order_id", orderId);
        ApiClient.getInstance().post("/order/find/pay", params, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    Map<String, String> map = (Map<String, String>) apiResponse.getData();
                    if (map != null) {
                        String result = map.get("result");
                        boolean b;
                        try {
                            // Boolean.parseBoolean yields true only for "true" in any letter case,
                            // so "1", "yes" or a missing result key (null) all give false.
                            b = Boolean.parseBoolean(result);
                        } catch (NumberFormatException e) {
                            b = false;
                            e.printStackTrace();
                        }
                        callback.onSuccessResponse(b);
                    } else {
                        // A 10000 reply without a body counts as a completed check that reports
                        // false, not as an error.
                        callback.onSuccessResponse(false);
                    }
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
