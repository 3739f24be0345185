/*
 * Reacts to sending a verification code from ZcCommitOrderActivity. Success shows a toast and
 * starts the activity's verify timer. Server and network errors only go through ApiClient with the
 * presenter's view and are logged, so no timer starts after a failure.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.zc.ZcCommitOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class VerifyCodeCallback extends ResponseCallback2<String> {

    public final CommitOrderPresenter presenter;

    public VerifyCodeCallback(CommitOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
    }

    @Override
    public void onSuccessResponse(String news) {
        ZcCommitOrderActivity view = (ZcCommitOrderActivity) presenter.view;
        // A null view ends the callback with a NullPointerException, before the toast or the
        // timer.
        if (view == null) throw null;
        CommonUtils.showToast(view, "验证码发送成功");
        view.startVerifyTimer();
    }
}
