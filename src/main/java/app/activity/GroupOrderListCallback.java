/*
 * Converts a group-buy order list reply into OrderInfo rows for the caller. onSuccess checks for
 * code 10000, unwraps the ActivityResponseData list and maps each OrderGoods field by field. Every
 * row gets the goods type passed to the constructor, and the constructor's status filter decides
 * each row's status. Network errors, non-success codes and a missing payload each take a separate
 * error path of ResponseCallback2.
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
import app.order.model.OrderGoods;
import java.util.ArrayList;
import java.util.List;

/**
 * Group-buy order list callback. Builds one {@link OrderInfo} row with a
 * single goods entry per {@link OrderGoods}, including the group id, the
 * captain's avatar and the remaining number.
 */
public class GroupOrderListCallback extends ApiCallback<ApiResponse<ActivityResponseData<OrderGoods>>> {

    /**
     * Used only to translate a raw order_status code when the filter is OrderStatus.ALL.
     */
    public final OrderService  orderService;
    public final ResponseCallback2 callback;
    /**
     * Stamped onto each row and its goods entry; the reply itself does not supply it.
     */
    public final GoodsType     orderType;
    /**
     * A specific status here overrides whatever order_status the server sent.
     */
    public final OrderStatus   statusFilter;

    public GroupOrderListCallback(OrderService orderService,
                           ResponseCallback2 callback,
                           GoodsType orderType,
                           OrderStatus statusFilter) {

        this.orderService  = orderService;
        this.callback      = callback;
        this.orderType     = orderType;
        this.statusFilter  = statusFilter;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(ApiResponse<ActivityResponseData<OrderGoods>> result, app.net.ApiResponse<ApiResponse<ActivityResponseData<OrderGoods>>> source) {

        ApiResponse response = (ApiResponse) result;

        if (response.getCode() == 10000) {
            ActivityResponseData apiData =
                    (ActivityResponseData) response.getData();
            // A null payload is an error, but a payload with an empty or null list still succeeds
            // with an empty list.
            if (apiData != null) {
                List<OrderGoods> items = apiData.getData();
                ArrayList<OrderInfo> list = new ArrayList<>();
                if (!CommonUtils.isListEmpty(items)) {
                    for (OrderGoods item : items) {
                        OrderInfo info = new OrderInfo();
                        // Both ids come from the same record: order_id becomes the main id and the
                        // record's own id the sub id.
                        info.setMainOrderId(item.getOrder_id());
                        info.setSubOrderId(item.getId());
                        info.setOrderNo(item.getOrder_no());
                        info.setRealPrice(item.getReal_price());
                        info.setType(orderType);
                        // Example: with filter ALL, order_status 7 maps to WAIT_GROUP via
                        // statusFromCode; with filter WAIT_PAY every row is WAIT_PAY whatever code
                        // was sent.
                        if (statusFilter == OrderStatus.ALL) {
                            info.setStatus(orderService.statusFromCode(item.getOrder_status()));
                        } else {
                            info.setStatus(statusFilter);
                        }
                        info.setSource(item.getSource());
                        info.setOrderType(item.getOrder_type());
                        info.setGroupId(item.getActivity_group_id());
                        info.setCaptainHeader(item.getGroup_avatar());
                        info.setRemainNumber(item.getRemain_number());
                        // A fresh list per row keeps rows from sharing goods entries.
                        ArrayList<OrderInfo.OrderGoods> goodsList = new ArrayList<>();
                        OrderInfo.OrderGoods goods = new OrderInfo.OrderGoods();
                        goods.setGoodsId(item.getGoods_id());
                        goods.setType(orderType);
                        goods.setImage(item.getGoods_image());
                        goods.setGoodsName(item.getGoods_name());
                        goods.setNum(item.getAmount());
                        // The order price comes from order_price and the unit price from
                        // goods_real_price; both strings are parsed by parseFloat.
                        goods.setOrderPrice(CommonUtils.parseFloat(item.getOrder_price()));
                        goods.setPrice(CommonUtils.parseFloat(item.getGoods_real_price()));
                        goods.setSpecId(item.getSku_id());
                        goods.setSpecName(item.getSku_name());
                        goodsList.add(goods);
                        info.setGoodsList(goodsList);
                        list.add(info);
                    }
                }
                // The list is never null here, so callers receive an empty list rather than null
                // when nothing came back.
                callback.onSuccessResponse(list);
            } else {
                // Error code -1 marks a missing payload detected locally rather than a server
                // code.
                callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
            }
        } else {
            callback.onErrorResponse(response.getCode(), response.getMessage());
        }
    }
}
