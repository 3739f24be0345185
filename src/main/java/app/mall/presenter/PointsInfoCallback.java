/*
 * Shows the member's usable points and accelerator-card status on MyPointsActivity from a
 * UserStats reply. On success the refresh state is ended first, then the points and card texts are
 * written. Failures are logged through ApiClient and set a retryable error state.
 */
package app.mall.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.point.MyPointsActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.OrderActionCallback;
import app.order.model.UserStats;

public class PointsInfoCallback extends ResponseCallback2<UserStats> {
    public final ModelHolderPresenter presenter;

    public PointsInfoCallback(ModelHolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
        ((BaseActivity) this.presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, e));
        ((BaseActivity) this.presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(UserStats userStats) {
        OrderActionCallback presenterView = this.presenter.view;
        // A pull-to-refresh in progress is stopped directly; any other load goes through the
        // generic refresh finish.
        if (((BaseActivity) presenterView).refreshing) {
            ((BaseActivity) presenterView).setRefreshing(false);
        } else {
            ((BaseActivity) presenterView).finishRefresh();
        }
        MyPointsActivity pointsActivity = (MyPointsActivity) this.presenter.view;
        // With null stats only the refresh state changes, and both texts keep their previous
        // values.
        if (userStats != null) {
            pointsActivity.pointTv.setText(String.valueOf(userStats.getUse_integral()));
            int accelerator = userStats.getAccelerator();
            UserStats.MemberCard useAccelerator = userStats.getUse_accelerator();
            int multiple = 0;
            if (useAccelerator != null) {
                // Integer division by 100, so 250 gives 2, and anything under 100 gives 0, which
                // falls through to the card count.
                multiple = useAccelerator.getMultiple() / 100;
            }
            // An active multiplier takes precedence over the count of available cards, which takes
            // precedence over the none text.
            if (multiple > 0) {
                pointsActivity.usableCardTv.setText(String.format("(%s倍加速ing)", Integer.valueOf(multiple)));
            } else if (accelerator > 0) {
                pointsActivity.usableCardTv.setText(String.format("(%s张可用)", Integer.valueOf(accelerator)));
            } else {
                pointsActivity.usableCardTv.setText("(无可用)");
            }
        }
    }
}
