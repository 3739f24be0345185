/*
 * Reacts to the exchange submission reply by showing a confirmation dialog on the exchange screen,
 * whose buttons are handled by a CommitExchangeDialogListener. Failures are only logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.CommitExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.network.ApiClient;
import app.point.list.CommitExchangeDialogListener;

public class ExchangeSuccessCallback extends ResponseCallback2<Boolean> {
    public final CommitExchangePresenter presenter;

    public ExchangeSuccessCallback(CommitExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(Boolean response) {
        // The dialog appears for any success reply whatever its Boolean value, since response is
        // not read. It uses the HomeDialog theme, and setCancelable(false) is applied to the
        // object that show() returns.
        CommitExchangeActivity activity = ((CommitExchangeActivity) presenter.view);
        DialogHelper.createWithTheme(activity, R.style.HomeDialog)
                .buildDialog("提示", "兑换成功", "查看兑换记录", "好的",
                        new CommitExchangeDialogListener(activity))
                .show().setCancelable(false);
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
    }
}
