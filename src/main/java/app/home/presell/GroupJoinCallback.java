/*
 * Receives the goods-info response for the group participate screen and stores a successful
 * payload on that screen as goodsDetail. Both error paths log the message and switch the view to
 * its retry state, so presenter.view must be a BaseActivity here, and a GroupParticipateActivity
 * on success.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.group.GroupParticipateActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.PromotionActivity;

public class GroupJoinCallback extends ResponseCallback2<PromotionActivity> {
    public final GroupPresenter2 presenter;

    public GroupJoinCallback(GroupPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    /**
     * There is no null check, so a null payload sets goodsDetail to null.
     */
    @Override
    public void onSuccessResponse(PromotionActivity data) {
        ((GroupParticipateActivity) presenter.view).goodsDetail = data;
    }
}
