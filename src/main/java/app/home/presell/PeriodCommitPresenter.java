/*
 * Starts payment for a created period order, picking Alipay or WeChat Pay and passing the reply to
 * PeriodOrderIdCallback or PeriodWxPayCallback. The view must be both a BaseActivity and a
 * PeriodCommitOrderActivity. The model comes from SharedInstanceProvider.
 */
package app.home.presell;

import app.activity.OrderApi;
import app.activity.SharedInstanceProvider;
import app.shared.contract.Draggable;
import app.shared.contract.Submittable;
import app.shared.contract.Validatable;
import app.net.CommonUtils;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodCommitOrderActivity;

/**
 * 提交订单
 */
public class PeriodCommitPresenter implements Validatable {
    public Submittable view;
    public Draggable model;

    public PeriodCommitPresenter(Submittable view) {
        this.view = view;
        model = SharedInstanceProvider.getInstance();
    }

    /**
     * 支付
     *
     * @param hasAliPay 是否使用支付宝支付
     * @param orderId   订单号
     */
    public void pay(boolean hasAliPay, String orderId) {
        // An empty id stops here before any request, with a toast, and also closes the progress
        // dialog so the screen is not left waiting.
        if (CommonUtils.isEmptyText(orderId)) {
            CommonUtils.showToast((BaseActivity) view, "未获取订单id");
            ((PeriodCommitOrderActivity) view).dismissDialog();
            return;
        }

        if (hasAliPay) {
            OrderApi.getInstance().getAlipayOrder(orderId, 2, new PeriodOrderIdCallback(this));
        } else {
            OrderApi.getInstance().getWechatPayOrder(orderId, 2, new PeriodWxPayCallback(this));
        }
    }
}
