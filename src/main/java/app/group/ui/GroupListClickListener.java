/*
 * Debounced click handler that opens the detail of the first entry in its list, cast to
 * BannerInfo, via openBannerDetail.
 */
package app.group.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.group.GroupListActivity;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.BannerInfo;

import java.util.List;

public class GroupListClickListener extends DebouncedClickListener {
    public final GroupListActivity activity;
    public final List data;

    public GroupListClickListener(GroupListActivity activity, List data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Needs a non-empty list with a BannerInfo first; otherwise get or the cast throws.
        GroupListActivity.openBannerDetail(this.activity, (BannerInfo) this.data.get(0));
    }
}
