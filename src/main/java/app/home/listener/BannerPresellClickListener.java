/*
 * Debounced click handler for a presell banner item. It hands the item to the marketing fragment,
 * which it finds through the holder view's listener.
 */
package app.home.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.MarketingFragment;

import app.order.model.ActivityLists;
import app.ui.debounce.DebouncedClickListener;

public class BannerPresellClickListener extends DebouncedClickListener {

    public final MarketingFragment.BannerPresellHolderView view;
    public final int position;
    public final ActivityLists.PresellItem item;

    public BannerPresellClickListener(MarketingFragment.BannerPresellHolderView view, int position, ActivityLists.PresellItem item) {
        this.view = view;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        MarketingFragment.BannerPresellHolderView.PresellListener listener = this.view.listener;
        // A holder with no listener ignores the click.
        if (listener != null) {
            // The cast requires the listener to be a BannerPresellCallback, or it throws
            // ClassCastException.
            MarketingFragment.presellItemClick(((BannerPresellCallback) listener).fragment, item);
        }
    }
}
