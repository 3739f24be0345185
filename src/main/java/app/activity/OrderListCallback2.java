/*
 * Turns a list response of OrderInfo2 records into a list of OrderInfo items for a
 * ResponseCallback2. On code 10000 each record is copied field by field and its sub-goods become
 * OrderGoods entries; the resulting list is sent even when it is empty. Other codes pass the code
 * and message on, and network failures pass the exception. The goods type given to the constructor
 * is stamped on every order and on every goods entry.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.order.model.OrderInfo;
import app.order.model.OrderInfo2;
import app.operation.GoodsType;
import app.operation.OrderStatus;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps raw order data to OrderInfo items, each marked as waiting for payment and tagged with the
 * goods type given to the constructor.
 */
public class OrderListCallback2 extends ApiCallback<ApiResponse<List<OrderInfo2>>> {
  public final OrderService service;
  public final ResponseCallback2 callback;
  /**
   * Copied onto each OrderInfo that is built and onto each of its goods entries.
   */
  public final GoodsType orderType;

  public OrderListCallback2(OrderService orderService, ResponseCallback2 resultCallback,
      GoodsType goodsType) {
    this.service = orderService;
    this.callback = resultCallback;
    this.orderType = goodsType;
  }

  @Override
  public void onSuccess(ApiResponse<List<OrderInfo2>> data, app.net.ApiResponse<ApiResponse<List<OrderInfo2>>> resp) {
    ApiResponse res = (ApiResponse) data;
    if (res.getCode() == 10000) {
      List orders = (List) res.getData();
      // Convert the returned orders into unpaid order items
      ArrayList list = new ArrayList<>();
      // A null or empty order list skips the loop, so the caller receives an empty list rather
      // than an error.
      if (!CommonUtils.isListEmpty(orders)) {
        for (OrderInfo2 order : (List<OrderInfo2>) orders) {
          OrderInfo bean = new OrderInfo();
          bean.setMainOrderId(order.getId());
          bean.setOrderNo(order.getOrder_no());
          bean.setRealPrice(order.getReal_price());
          bean.setType(this.orderType);
          // Status is set to WAIT_PAY for every order; it is not read from the record.
          bean.setStatus(OrderStatus.WAIT_PAY);
          bean.setSource(order.getSource());
          bean.setOrderType(order.getOrder_type());
          ArrayList<OrderInfo.OrderGoods> goodsList = new ArrayList<>();
          List<OrderInfo2.OrderGoods> subGoods = order.getOrder_sub_goods();
          // Orders without sub-goods still get an empty, non-null goods list.
          if (CommonUtils.isListNotEmpty(subGoods)) {
            for (OrderInfo2.OrderGoods item : subGoods) {
              OrderInfo.OrderGoods goods = new OrderInfo.OrderGoods();
              goods.setType(this.orderType);
              goods.setGoodsId(item.getGoods_id());
              goods.setImage(item.getGoods_image());
              goods.setGoodsName(item.getGoods_name());
              goods.setNum(item.getAmount());
              // Prices arrive as strings and are parsed by CommonUtils.parseFloat; goods_price
              // becomes the order price and real_price the price actually paid.
              goods.setOrderPrice(CommonUtils.parseFloat(item.getGoods_price()));
              goods.setPrice(CommonUtils.parseFloat(item.getReal_price()));
              goods.setSpecId(item.getSku_id());
              goods.setSpecName(item.getSku_name());
              // For example, two sub-goods produce one OrderInfo holding two OrderGoods, each
              // carrying its own sku id and sku name.
              goodsList.add(goods);
            }
          }
          bean.setGoodsList(goodsList);
          list.add(bean);
        }
      }
      this.callback.onSuccessResponse(list);
    } else {
      this.callback.onErrorResponse(res.getCode(), res.getMessage());
    }
  }

  @Override
  public void onError(ApiException e) {
    this.callback.onNetErrorResponse(e);
  }
}
