/*
 * Carries out order list actions for an OrderListFragment: opening an order's detail screen, and
 * cancelling or deleting an order. Cancel and delete take the fragment's presenter as an
 * OrderListPresenter. They then call its model, cast to OrderService, with a callback bound to
 * that presenter.
 */
package app.order.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.order.OrderListAdapter;
import com.zendenor.pelvoto.mcs.my.order.OrderListFragment;

import app.activity.OrderService;
import app.mall.presenter.DeleteOrderCallback2;
import app.mall.presenter.OrderCancelCallback;
import app.mall.presenter.OrderListPresenter;
import app.order.model.OrderInfo;

public class OrderListActions implements OrderListAdapter.OrderActionListener {

    public final OrderListFragment fragment;

    public OrderListActions(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    public void openOrderDetail(OrderInfo order) {
        // The status parameter is derived from the order's status and source. When it is "2", the
        // main order id is sent, otherwise the sub-order id. The same parameter is also sent as
        // type.
        ARouter.getInstance().build("/my/order/detail")
                .withString("id", "2".equals(OrderService.toOrderStatusParam(order.getStatus(), order.getSource())) ? order.getMainOrderId() : order.getSubOrderId())
                .withString("type", OrderService.toOrderStatusParam(order.getStatus(), order.getSource()))
                .navigation();
    }

    public void cancelOrder(String orderId) {
        OrderListPresenter presenter = (OrderListPresenter) fragment.presenter;
        OrderCancelCallback callback = new OrderCancelCallback(presenter);
        ((OrderService) presenter.model).cancelOrder(orderId, callback);
    }

    public void deleteOrder(String orderId) {
        OrderListPresenter presenter = (OrderListPresenter) fragment.presenter;
        DeleteOrderCallback2 callback = new DeleteOrderCallback2(presenter);
        ((OrderService) presenter.model).deleteOrder(orderId, callback);
    }
}
