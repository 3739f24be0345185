/*
 * Handles the answer to switching the presell reminder. Type 0 shows a cancellation toast and
 * turns the remind button off; any other type shows a success toast and turns it on. Error answers
 * are only passed to the shared handlers and logged, leaving the button unchanged.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class PresellSwitchCallback extends ResponseCallback2<Boolean> {

    /**
     * Chosen by the caller before the request; the answer's Boolean never affects the outcome.
     */
    public final int type;

    public final ActivityTimeChecker checker;

    public PresellSwitchCallback(ActivityTimeChecker checker, int type) {
        this.checker = checker;
        this.type = type;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(checker.view, errorCode, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(checker.view, exception));
    }

    @Override
    public void onSuccessResponse(Boolean data) {
        // Any success updates the button by type alone, whatever value the Boolean carries.
        if (type == 0) {
            CommonUtils.showToast((BaseActivity) checker.view, "预售提醒功能已取消，您可能会抢不到呦");
            ((PresellListActivity) checker.view).updateRemindButton(false);
        } else {
            CommonUtils.showToast((BaseActivity) checker.view, "设置成功，将在开售前3分钟提醒");
            ((PresellListActivity) checker.view).updateRemindButton(true);
        }
    }
}
