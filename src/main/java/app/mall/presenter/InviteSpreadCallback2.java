/*
 * Handles the reply to an invite-reward claim made through InviteSpreadPresenter: on success it
 * shows a toast with the activity value and points gained, then refreshes the invite screen.
 * Request and network errors are only logged, and the screen is then not refreshed.
 */
package app.mall.presenter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.InviteReward;
import com.zendenor.pelvoto.mcs.my.invite.InviteSpreadActivity;

public class InviteSpreadCallback2 extends ResponseCallback2<InviteReward> {
    public final InviteSpreadPresenter presenter;

    public InviteSpreadCallback2(InviteSpreadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int error, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, error, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(InviteReward result) {
        InviteSpreadActivity activity = (InviteSpreadActivity) presenter.view;
        // A null result skips the toast, but the screen is still refreshed below.
        if (result != null) {
            CommonUtils.showToast(activity,
                    String.format("领取成功，获得活跃+%s，积分+%s",
                    Integer.valueOf(result.getActive_value()), Integer.valueOf(result.getIntegral())));
        }
        activity.refreshData();
    }
}
