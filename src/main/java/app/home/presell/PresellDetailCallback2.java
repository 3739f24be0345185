/*
 * Handles a presell activity detail answer for PresellListActivity. It stores the detail on the
 * activity, shows either the empty state or the top image, and updates the remind button. If the
 * checker reports the activity as ended, it stops there. Otherwise it requests the goods list,
 * records the started state in checker.loaded, and starts a one-second countdown timer once. Error
 * answers and a null detail put the activity into its retry state.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;

import app.activity.ActivityApi;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityInfo;
import app.presell.ui.PresellListRefreshTask;

import java.util.List;
import java.util.Timer;

public class PresellDetailCallback2 extends ResponseCallback2<ActivityInfo> {

    public final String activityId;

    public final ActivityTimeChecker checker;

    public PresellDetailCallback2(ActivityTimeChecker checker, String activityId) {
        this.checker = checker;
        this.activityId = activityId;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(checker.view, errorCode, errorMessage));
        ((BaseActivity) checker.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(checker.view, exception));
        ((BaseActivity) checker.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(ActivityInfo data) {
        if (data == null) {
            ((BaseActivity) checker.view).setLoadErrorRetry();
            return;
        }
        PresellListActivity activity = (PresellListActivity) checker.view;
        activity.presell = data;
        // Status 2 shows the empty state, but the remind button, the ended check and the goods
        // request still run after it.
        if (data.getStatus() == 2) {
            activity.showEmptyState();
        } else {
            List<String> images = data.getImages();
            if (CommonUtils.isNotEmpty(images)) {
                // Only the first image is loaded, with default_image as the placeholder.
                CommonUtils.loadImage(activity, images.get(0), activity.topIv, R.mipmap.default_image);
            }
        }
        ((PresellListActivity) checker.view).updateRemindButton(data.getSubscribe_message() == 1);
        // An ended activity calls finishRefresh here because no goods request follows to do it;
        // otherwise PresellGoodsCallback2 calls it.
        if (checker.isEnded(data)) {
            ((BaseActivity) checker.view).finishRefresh();
            // 活动已结束
            ((PresellListActivity) checker.view).showEmptyState();
            return;
        }

        // 商品列表
        ActivityApi.getInstance().getGoodsList(activityId, new PresellGoodsCallback2(checker, data));

        // Records whether the activity had started when this answer arrived.
        checker.loaded = checker.isStarted(data);

        // 倒计时Timer
        PresellListActivity countdownActivity = (PresellListActivity) checker.view;
        // The timer is created only once per activity, so later refreshes reuse it. Its task runs
        // at once and then every 1000 ms.
        if (countdownActivity.countdownTimer == null) {
            (countdownActivity.countdownTimer = new Timer())
                .schedule(new PresellListRefreshTask(countdownActivity), 0L, 1000L);
        }
    }
}
