/*
 * Confirms a presale reminder change for PresellElectronicActivity. Failures are only logged and
 * leave the subscribed state as it was.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.network.ApiClient;

public class PresellRemindCallback extends ResponseCallback2<Boolean> {
    public final PresellPresenter presenter;
    /**
     * Chosen by the caller. It, not the reply value, decides which toast and subscribed state the
     * view gets.
     */
    public final int type;

    public PresellRemindCallback(PresellPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errCode, errMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
    }

    @Override
    public void onSuccessResponse(Boolean remind) {
        // type 0 shows the cancellation toast and sets subscribed to false. Any other type shows
        // the set-up toast and sets subscribed to true. The Boolean reply is not read.
        if (type == 0) {
            CommonUtils.showToast((BaseActivity) presenter.view, "预售提醒功能已取消，您可能会抢不到呦");
            ((PresellElectronicActivity) presenter.view).setSubscribed(false);
        } else {
            CommonUtils.showToast((BaseActivity) presenter.view, "设置成功，将在开售前3分钟提醒");
            ((PresellElectronicActivity) presenter.view).setSubscribed(true);
        }
    }
}
