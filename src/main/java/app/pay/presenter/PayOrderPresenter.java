/*
 * Presenter for the order payment screen; its callbacks cast the held view back to
 * PayOrderActivity.
 */
package app.pay.presenter;

import app.activity.OrderApi;
import app.activity.OrderService;
import app.pay.contract.OrderPresenter;
import app.pay.contract.PayModel;
import app.pay.contract.PayOrderView;

/**
 * 支付页面接口实现
 */
public class PayOrderPresenter implements OrderPresenter {

    // 页面
    public PayOrderView view;

    public PayModel model;


    public PayOrderPresenter(PayOrderView view) {
        this.view = view;
        model = new OrderApi();
    }


    /**
     * Fetches the existing order's info through a new OrderService, despite the method name;
     * OrderCallback then fills the view.
     */
    public void createOrder(String orderId, String orderType) {
        OrderService orderClient = new OrderService();
        orderClient.getOrderInfo(orderId, orderType, new OrderCallback(this));
    }


}
