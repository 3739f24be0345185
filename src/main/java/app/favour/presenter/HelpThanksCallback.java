/*
 * Handles the reply to a thank-for-help request for a WishDetailPresenter. Whatever the outcome
 * (server error, network error or success), it dismisses the progress dialog. On a true result it
 * also shows a toast and reloads the wish detail.
 */
package app.favour.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class HelpThanksCallback extends ResponseCallback2<Boolean> {

    public final WishDetailPresenter presenter;

    public HelpThanksCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
        DialogHelper.dismissProgress();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        DialogHelper.dismissProgress();
    }

    @Override
    public void onSuccessResponse(Boolean isOk) {
        // The dialog is dismissed before the isOk check, so a false result does not leave the
        // progress dialog on screen.
        DialogHelper.dismissProgress();
        if (!isOk) {
            return;
        }
        CommonUtils.showToast((BaseActivity) presenter.view, "谢谢助力");
        WishDetailPresenter.reloadWishDetail(presenter);
    }
}
