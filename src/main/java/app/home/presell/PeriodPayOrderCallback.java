/*
 * First step of the period checkout: it takes the created order, stores its id on the activity as
 * orderNo, and asks the presenter to pay with the method chosen at construction. A null order only
 * closes the progress dialog. Errors also close it, after logging.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.order.model.OrderTimeout;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.net.ApiException;

import com.zendenor.pelvoto.mcs.home.period.PeriodCommitOrderActivity;

/**
 * 提交订单后发起支付
 */
public class PeriodPayOrderCallback extends ResponseCallback2<OrderTimeout> {
    private final PeriodCommitPresenter presenter;
    /**
     * Fixed when the callback is built; true sends pay() to Alipay, false to WeChat Pay.
     */
    private final boolean hasAliPay;

    public PeriodPayOrderCallback(PeriodCommitPresenter presenter, boolean hasAliPay) {
        this.presenter = presenter;
        this.hasAliPay = hasAliPay;
    }

    @Override
    public void onSuccessResponse(OrderTimeout info) {
        //未获取到订单信息
        if (info == null) {
            ((PeriodCommitOrderActivity) presenter.view).dismissDialog();
            return;
        }
        ((PeriodCommitOrderActivity) presenter.view).orderNo = info.getOrderId();
        //发起支付
        presenter.pay(hasAliPay, info.getOrderId());
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
        ((PeriodCommitOrderActivity) presenter.view).dismissDialog();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        ((PeriodCommitOrderActivity) presenter.view).dismissDialog();
    }
}
