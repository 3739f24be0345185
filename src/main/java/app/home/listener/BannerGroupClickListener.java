/*
 * Debounced click handler for one group item on a marketing banner page. It reports the item and
 * its position to the holder view's group listener.
 */
package app.home.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.MarketingFragment;

import app.order.model.ActivityLists;
import app.ui.debounce.DebouncedClickListener;

public class BannerGroupClickListener extends DebouncedClickListener {

    public final MarketingFragment.BannerGroupHolderView view;
    public final int position;
    public final ActivityLists.GroupItem item;

    public BannerGroupClickListener(MarketingFragment.BannerGroupHolderView view, int position, ActivityLists.GroupItem item) {
        this.view = view;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The listener is read at click time, not at construction, so a listener set or cleared
        // later still applies. When none is set, the click is ignored.
        MarketingFragment.BannerGroupHolderView.GroupClickListener listener = this.view.listener;
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }
}
