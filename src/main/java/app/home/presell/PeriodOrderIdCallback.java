/*
 * Receives the Alipay order string for a period order and runs the activity's payByAlipay with it
 * on a new thread, off the thread the callback runs on. Server and network errors log the message
 * and close the progress dialog.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.net.ApiException;

import com.zendenor.pelvoto.mcs.home.period.PeriodCommitOrderActivity;

/**
 * 支付宝获取 支付订单信息
 */
public class PeriodOrderIdCallback extends ResponseCallback2<String> {
    private final PeriodCommitPresenter presenter;

    public PeriodOrderIdCallback(PeriodCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(String result) {
        PeriodCommitOrderActivity activity = (PeriodCommitOrderActivity) presenter.view;
        //在子线程中调起支付宝支付
        Runnable runnable = () -> activity.payByAlipay(result);
        // The activity is captured before the thread starts, so the lambda does not read
        // presenter.view again. A new thread is started for each reply.
        new Thread(runnable).start();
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
