/*
 * Handles a swipe-to-refresh gesture by marking the activity as refreshing, then asking it to
 * reload.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvoto.baselibrary.core.BaseActivity;

public class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseActivity activity;

    public ActivityRefreshListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshing = true;
        activity.onReload();
    }
}
