/*
 * Pairs a view with an OrderService model. Callbacks such as CancelOrderCallback,
 * DeleteOrderCallback and OrderDetailCallback cast the public view field to OrderDetailActivity.
 */
package app.mall.presenter;

import app.activity.OrderService;
import app.operation.CollectListListener;
import app.operation.CouponDetailCallback;
import app.operation.MessageListCallback;

public class OrderDetailPresenter implements CollectListListener {

    public MessageListCallback view;
    public CouponDetailCallback model;

    public OrderDetailPresenter(MessageListCallback view) {
        this.view = view;
        model = new OrderService();
    }
}
