/*
 * Turns an order list reply into OrderInfo rows, one per OrderInfo2, with each order's sub goods
 * copied into goods entries. onSuccess accepts only code 10000, unwraps the ActivityResponseData
 * list, and applies the constructor's goods type and status filter to each order. Other codes, a
 * null payload and network failures go to ResponseCallback2's error methods.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.operation.GoodsType;
import app.operation.OrderStatus;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;
import app.order.model.OrderInfo;
import app.order.model.OrderInfo2;
import java.util.ArrayList;
import java.util.List;

/**
 * Order list callback. Converts {@link OrderInfo2} rows and their sub
 * goods into {@link OrderInfo} rows.
 */
public class OrderListCallback3 extends ApiCallback<ApiResponse<ActivityResponseData<OrderInfo2>>> {

    /**
     * Consulted only when statusFilter is OrderStatus.ALL, to map each order's order_status code.
     */
    public final OrderService orderService;
    public final ResponseCallback2      callback;
    public final GoodsType           orderType;
    /**
     * Any value other than ALL is copied to every row in place of the server's status.
     */
    public final OrderStatus         statusFilter;

    public OrderListCallback3(OrderService orderService,
                       ResponseCallback2 callback,
                       GoodsType orderType,
                       OrderStatus statusFilter) {

        this.orderService = orderService;
        this.callback     = callback;
        this.orderType    = orderType;
        this.statusFilter = statusFilter;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(ApiResponse<ActivityResponseData<OrderInfo2>> result, app.net.ApiResponse<ApiResponse<ActivityResponseData<OrderInfo2>>> source) {

        ApiResponse response = (ApiResponse) result;

        if (response.getCode() == 10000) {
            ActivityResponseData apiData =
                    (ActivityResponseData) response.getData();
            // A null payload is an error; an empty or null order list still succeeds with an empty
            // result.
            if (apiData != null) {
                List<OrderInfo2> orders = apiData.getData();
                ArrayList<OrderInfo> list = new ArrayList<>();
                if (!CommonUtils.isListEmpty(orders)) {
                    for (OrderInfo2 order : orders) {
                        OrderInfo info = new OrderInfo();
                        // The order's single id fills both the main and the sub order id, unlike
                        // the group-buy mapping, which takes them from separate fields.
                        info.setMainOrderId(order.getId());
                        info.setSubOrderId(order.getId());
                        info.setOrderNo(order.getOrder_no());
                        info.setRealPrice(order.getReal_price());
                        info.setType(orderType);
                        if (statusFilter == OrderStatus.ALL) {
                            info.setStatus(orderService.statusFromCode(order.getOrder_status()));
                        } else {
                            info.setStatus(statusFilter);
                        }
                        info.setSource(order.getSource());
                        info.setOrderType(order.getOrder_type());
                        // Orders without sub goods keep an empty, non-null goods list.
                        ArrayList<OrderInfo.OrderGoods> goodsList = new ArrayList<>();
                        List<OrderInfo2.OrderGoods> subGoods = order.getOrder_sub_goods();
                        if (CommonUtils.isListNotEmpty(subGoods)) {
                            for (OrderInfo2.OrderGoods sub : subGoods) {
                                OrderInfo.OrderGoods goods = new OrderInfo.OrderGoods();
                                goods.setType(orderType);
                                goods.setGoodsId(sub.getGoods_id());
                                goods.setImage(sub.getGoods_image());
                                goods.setGoodsName(sub.getGoods_name());
                                goods.setNum(sub.getAmount());
                                // For each goods entry, the order price is parsed from goods_price
                                // and the unit price from real_price, both through
                                // CommonUtils.parseFloat.
                                goods.setOrderPrice(CommonUtils.parseFloat(sub.getGoods_price()));
                                goods.setPrice(CommonUtils.parseFloat(sub.getReal_price()));
                                goods.setSpecId(sub.getSku_id());
                                goods.setSpecName(sub.getSku_name());
                                goodsList.add(goods);
                            }
                        }
                        info.setGoodsList(goodsList);
                        list.add(info);
                    }
                }
                // Rows keep the server's order, and callers get an empty list, not null, when the
                // list was empty.
                callback.onSuccessResponse(list);
            } else {
                // Code -1 is used for a success reply that carried no payload.
                callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
            }
        } else {
            // Other server codes and messages pass through unchanged.
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
