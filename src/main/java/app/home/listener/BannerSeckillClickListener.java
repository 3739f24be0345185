/*
 * Debounced click handler for a seckill banner item. It hands the item to the marketing fragment,
 * which it finds through the holder view's listener.
 */
package app.home.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.MarketingFragment;

import app.order.model.ActivityLists;
import app.ui.debounce.DebouncedClickListener;

public class BannerSeckillClickListener extends DebouncedClickListener {

    public final MarketingFragment.BannerSeckillHolderView view;
    public final int position;
    public final ActivityLists.SpikeItem item;

    public BannerSeckillClickListener(MarketingFragment.BannerSeckillHolderView view, int position, ActivityLists.SpikeItem item) {
        this.view = view;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        MarketingFragment.BannerSeckillHolderView.SeckillListener listener = this.view.listener;
        // A holder with no listener ignores the click.
        if (listener != null) {
            // The cast requires the listener to be a BannerSeckillCallback, or it throws
            // ClassCastException.
            MarketingFragment.seckillItemClick(((BannerSeckillCallback) listener).fragment, item);
        }
    }
}
