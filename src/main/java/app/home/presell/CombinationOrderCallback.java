/*
 * Handles the reply to a combination order submission. A null order shows a toast and logs an
 * error. Otherwise it routes to the payment page with the new order id. Errors are only logged,
 * after ApiClient's view-level handling.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.order.model.OrderTimeout;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.home.combination.CombinationCommitOrderActivity;

/**
 * 提交订单结果，跳转支付
 */
public class CombinationOrderCallback extends ResponseCallback2<OrderTimeout> {
    private final CombinationCommitPresenter presenter;

    public CombinationOrderCallback(CombinationCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(OrderTimeout orderInfo) {
        CombinationCommitOrderActivity activity = (CombinationCommitOrderActivity) presenter.view;
        if (orderInfo == null) {
            CommonUtils.showToast(activity, "未获取到订单信息");
            DebugLog.error("orderInfo is null");
        }
        else {
            // Opened for a result with request code 101 through activity.activity, so the order
            // screen gets the outcome back under that code; flag is always true here.
            ARouter.getInstance().build("/pay/order")
                    .withString("id", orderInfo.getOrderId())
                    .withBoolean("flag", true)
                    .navigation(activity.activity, 101);
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }
}
