/*
 * Forwards a tap on a StarShopBannerAdapter page to the adapter's bannerClickListener, passing the
 * page position and CelebrityDetail captured when this listener was created.
 */
package app.favour.star.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.star.StarShopBannerAdapter;

import app.order.model.CelebrityDetail;
import app.ui.debounce.DebouncedClickListener;

public class StarShopBannerClickListener extends DebouncedClickListener {
    public final StarShopBannerAdapter adapter;
    public final int position;
    public final CelebrityDetail item;

    public StarShopBannerClickListener(StarShopBannerAdapter adapter, int position, CelebrityDetail item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The listener is looked up at tap time rather than at construction; while it is null the
        // tap is dropped.
        if (adapter.bannerClickListener != null) {
            adapter.bannerClickListener.onBannerClick(position, item);
        }
    }
}
