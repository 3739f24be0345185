/*
 * Receives the payment string for the order screen and hands it to the activity's payWithAlipay.
 * Errors and network failures are formatted for the view, logged, and dismiss the activity's
 * dialog.
 */
package app.pay.presenter;

import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class PayUrlCallback extends ResponseCallback2<String> {

    // 接口
    public final PayOrderPresenter presenter;

    public PayUrlCallback(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        activity.dismissDialog();
    }

    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        activity.dismissDialog();
    }

    @Override
    public void onSuccessResponse(final String payUrl) {
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        // payWithAlipay runs on a new background thread, so any view work it does must be posted
        // back to the main thread. The dialog is not dismissed on this path.
        Runnable payRunnable = () -> activity.payWithAlipay(payUrl);
        Thread th = new Thread(payRunnable);
        th.start();
    }
}
