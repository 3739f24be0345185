package app.activity;

import app.common.UserIdHelper;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.CouponDetailCallback;
import app.operation.GoodsType;
import app.operation.OrderStatus;
import app.order.model.ApiResponse;
import app.order.model.OrderDetail;
import java.util.HashMap;

/**
 * Service for order detail and order actions (cancel / delete), plus the
 * mappings between order status / goods type and their server codes.
 */
public class OrderService extends UserIdHelper implements CouponDetailCallback {
            
    /**
     * Public; set by getInstance on first use or assigned by callers that create it themselves.
     */
    public static OrderService instance;

    public static OrderService getInstance() {
        if (instance == null) {
            instance = new OrderService();
        }
        return instance;
    }

    /** Order type code for a status: "2" for the second status constant or code 6, else "1". */
    public static String toOrderStatusParam(OrderStatus status, int code) {
        // A null status returns an empty string, not a type code.
        if (status == null) {
            return "";
        }
        // Examples: ordinal 1 with code 3 gives "2"; ordinal 0 with code 6 gives "2"; ordinal 0
        // with code 2 gives "1".
        if (status.ordinal() != 1) {
            if (code == 6) {
                return "2";
            }
            return "1";
        }
        return "2";
    }
    
    // ── Business Methods ────────────────────────────────────────────
    
    
    public void getOrderInfo(final String orderId, final String orderType,
                            final ResponseCallback2<OrderDetail> callback) {
        // orderType is also read inside the callback to decide the status rewrite.
        HashMap<String, String> params = EventPoster.pairParams("order_id", orderId, "order_type", orderType);
        ApiClient.getInstance().get("/order/info", params, new ApiCallback() {
            @Override
            public void onSuccess(Object result, app.net.ApiResponse source) {
                ApiResponse response = (ApiResponse) result;
                if (response.getCode() == 10000) {
                    OrderDetail detail = (OrderDetail) response.getData();

                    // Order type "2" at status 6 with a source other than 6 is shown as status 7
                    if (detail != null && "2".equals(orderType)
                            && detail.getOrder_status() == 6 && detail.getSource() != 6) {
                        // The returned detail object is changed in place before it is delivered.
                        detail.setOrder_status(7); // WAIT_GROUP
                    }

                    // A null detail on success is still delivered, as null.
                    callback.onSuccessResponse(detail);
                } else {
                    callback.onErrorResponse(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onError(ApiException exception) {
                callback.onNetErrorResponse(exception);
            }
        });
    }

    public void deleteOrder(String orderId, final ResponseCallback2<Boolean> callback) {
        postOrderAction("/order/delete", orderId, callback);
    }

    public void cancelOrder(String orderId, final ResponseCallback2<Boolean> callback) {
        postOrderAction("/order/cancel", orderId, callback);
    }

    public void confirmReceipt(String orderId, final ResponseCallback2<Boolean> callback) {
        postOrderAction("/order/confirm", orderId, callback);
    }

    /** Posts an action on one order; code 10000 answers true, any other code the server's message. */
    private void postOrderAction(String path, String orderId, final ResponseCallback2<Boolean> callback) {
        HashMap<String, String> params = EventPoster.singleParam("id", orderId);
        ApiClient.getInstance().post(path, params, new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                callback.onNetErrorResponse(exception);
            }

            @Override
            public void onSuccess(Object result, app.net.ApiResponse source) {
                ApiResponse response = (ApiResponse) result;

                if (response.getCode() == 10000) {
                    callback.onSuccessResponse(true);
                } else {
                    callback.onErrorResponse(response.getCode(), response.getMessage());
                }
            }
        });
    }

    // ── Helpers ─────────────────────────────────────────────────────

    /** Maps the server's order_status int to an {@link OrderStatus}. */
    public final OrderStatus statusFromCode(int code) {
        switch (code) {
            case 1:  return OrderStatus.WAIT_PAY;
            case 2:  return OrderStatus.FINISH;
            case 3:  return OrderStatus.CLOSE;
            case 4:  return OrderStatus.CANCEL;
            case 5:  return OrderStatus.REFUND;
            case 6:  return OrderStatus.WAIT_DELIVERY;
            case 7:  return OrderStatus.WAIT_GROUP;
            default: return OrderStatus.ALL;
        }
    }

    /** Maps an {@link OrderStatus} to the status code sent to the server. */
    public final String getOrderStatusParam(OrderStatus status) {
        // Throws NullPointerException on a null status.
        int ordinal = status.ordinal();
        // Ordinal to code: 1 gives "1", 2 gives "7", 3 gives "6", 4 gives "2", and any other
        // ordinal gives "0". Reordering the enum changes the codes sent.
        return ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? "0" : "2" : "6" : "7" : "1";
    }

    /** Maps a {@link GoodsType} to the type code sent to the server. */
    public final String getOrderTypeParam(GoodsType type) {
        int ordinal = type.ordinal();
        // Ordinal 0 gives "1", 1 gives "2" and any other gives "0"; this depends on the enum's
        // declaration order.
        return ordinal != 0 ? ordinal != 1 ? "0" : "2" : "1";
    }
}
