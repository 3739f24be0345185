/*
 * Handles the accelerator-card list response for AcceleratorCardActivity, which it reaches through
 * the presenter's view field. That field is cast to BaseActivity for refresh and error state and
 * to AcceleratorCardActivity for its widgets. On success it settles the refresh indicator, then
 * starts the shared countdown from the first status-2 card, then fills or refreshes the list. Both
 * failure paths log the mapped error, stop an active refresh and put the screen into its retry
 * state.
 */
package app.mall.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.point.AcceleratorCardActivity;
import com.zendenor.pelvoto.mcs.my.point.AcceleratorCardAdapter;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.decor.SpacingItemDecoration;
import app.operation.BannerListCallback;
import app.point.list.AcceleratorCardTimerTask;
import app.activity.ResponseCallback2;
import app.order.model.MemberCard;
import app.network.ApiClient;

import java.util.List;
import java.util.Timer;

public class AcceleratorListCallback extends ResponseCallback2<List<MemberCard>> {

    /**
     * Source of the view. Every callback casts presenter.view, so the view must be an
     * AcceleratorCardActivity or the casts throw ClassCastException.
     */
    public final AcceleratorPresenter presenter;

    public AcceleratorListCallback(AcceleratorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<MemberCard> cards) {
        BannerListCallback view = presenter.view;
        // A pull-to-refresh that is still running is ended here with a toast; any other load is
        // closed through finishRefresh instead.
        if (((BaseActivity) view).refreshing) {
            ((BaseActivity) view).setRefreshing(false);
            CommonUtils.showToast((BaseActivity) presenter.view, "刷新成功");
        } else {
            ((BaseActivity) view).finishRefresh();
        }
        if (CommonUtils.isListNotEmpty(cards)) {
            // The first card that is currently accelerating drives the countdown
            for (MemberCard card : cards) {
                if (card != null && card.getStatus() == 2) {
                    AcceleratorCardActivity activity = (AcceleratorCardActivity) presenter.view;
                    activity.acceleratorLayout.setVisibility(View.VISIBLE);
                    // The label shows the card's multiple scaled down by 100, so a stored multiple
                    // of 300 reads as a factor of 3.
                    activity.acceleratorTv.setText(String.format("积分%s倍加速中", (card.getMultiple() / 100)));
                    // The remaining time is overwritten on every successful load, even when the
                    // timer is already running, so the existing task picks up the new value.
                    activity.remainingTime = card.getRemain_time();
                    // The Timer is created only once per activity, and repeated loads reuse it
                    // instead of stacking a second task. It fires at once and then every 1000 ms
                    // on the Timer's own background thread.
                    if (activity.countDownTimer == null) {
                        activity.countDownTimer = new Timer();
                        activity.countDownTimer.schedule(new AcceleratorCardTimerTask(activity), 0, 1000);
                    }
                    // Only the first matching card is used; later status-2 cards are ignored.
                    break;
                }
            }
        }
        AcceleratorCardActivity activity = (AcceleratorCardActivity) presenter.view;
        if (CommonUtils.isListEmpty(cards)) {
            activity.showEmpty();
        } else {
            AcceleratorCardAdapter adapter = activity.cardAdapter;
            // The first non-empty result sets up the RecyclerView once. Running this setup again
            // would add one more spacing decoration on every load.
            if (adapter == null) {
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(activity, 14.0F)));
                activity.cardAdapter = new AcceleratorCardAdapter(activity, cards);
                activity.recyclerView.setAdapter(activity.cardAdapter);
                // Clicks are forwarded to the activity with the item view and its adapter
                // position.
                activity.cardAdapter.itemClickListener = (itemView, position) -> activity.onAcceleratorItemClick(itemView, position);
            } else {
                // Later loads swap the data in place and jump back to the top.
                adapter.setData(cards);
                activity.recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onErrorResponse(int resultCode, String message) {
        // The error text built for the view is written to the debug log.
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, resultCode, message));
        BannerListCallback view = presenter.view;
        if (((BaseActivity) view).refreshing) {
            ((BaseActivity) view).setRefreshing(false);
        }
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        BannerListCallback view = presenter.view;
        if (((BaseActivity) view).refreshing) {
            ((BaseActivity) view).setRefreshing(false);
        }
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }
}
