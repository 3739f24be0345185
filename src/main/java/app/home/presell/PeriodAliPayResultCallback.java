/*
 * Handles the server's answer on whether an Alipay payment for the period order succeeded. The
 * progress dialog is closed in every branch. True opens the pay-result page with an OrderPayParams
 * built from activity.orderNo, and false shows a failure toast. Errors are logged after
 * ApiClient's view handling.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.order.model.OrderPayParams;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodCommitOrderActivity;

/**
 * 支付宝支付result
 */
public class PeriodAliPayResultCallback extends ResponseCallback2<Boolean> {
    private final PeriodCommitPresenter presenter;

    public PeriodAliPayResultCallback(PeriodCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        PeriodCommitOrderActivity activity = (PeriodCommitOrderActivity) presenter.view;
        activity.dismissDialog();
        if (result.booleanValue()) {
            // orderNo is the id PeriodPayOrderCallback stored on the activity. The WeChat path
            // builds the same params with 1 in place of the first 2.
            OrderPayParams resultBean = new OrderPayParams(activity.orderNo, 2, 2);
            ARouter.getInstance().build("/pay/result").withSerializable("bean", resultBean).navigation();
        }
        else {
            CommonUtils.showToast((BaseActivity) presenter.view, "支付失败");
        }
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
