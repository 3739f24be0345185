/*
 * Presenter for the WeChat payment result screen. It keeps the view that callbacks cast to
 * WXPayEntryActivity, with OrderApi's shared instance as its model.
 */
package app.pay.presenter;

import app.activity.OrderApi;
import app.pay.contract.PayModel;
import app.pay.contract.WxPayPresenter;
import app.pay.contract.WxPayView;

/**
 * 支付结果页面接口
 */
public class WxPayPresenterImpl implements WxPayPresenter {

    // 页面
    public WxPayView view;

    public PayModel model;


    public WxPayPresenterImpl(WxPayView view) {
        this.view = view;
        model = OrderApi.getInstance();
    }
}
