/*
 * Handles the reply to a help-cancel request for a WishDetailPresenter. Both kinds of failure are
 * turned into a message for the presenter's view by ApiClient and then logged. A true result shows
 * a toast and reloads the wish detail.
 */
package app.favour.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class CancelHelpCallback extends ResponseCallback2<Boolean> {

    public final WishDetailPresenter presenter;

    public CancelHelpCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(Boolean isOk) {
        // A false result stops here, with no toast and no reload.
        if (!isOk) {
            return;
        }
        CommonUtils.showToast((BaseActivity) presenter.view, "取消成功");
        WishDetailPresenter.reloadWishDetail(presenter);
    }
}
