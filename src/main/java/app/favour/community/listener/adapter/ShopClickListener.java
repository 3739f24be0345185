/*
 * Passes debounced clicks on a shop activity row, on the whole item or on its join button, to the
 * adapter's listener as the shop's id. Clicks on other views do nothing.
 */
package app.favour.community.listener.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityShopActivityAdapter;

import app.order.model.ShopPost;
import app.ui.debounce.DebouncedClickListener;

/**
 * 项目item
 */
public class ShopClickListener extends DebouncedClickListener {

    public final CommunityShopActivityAdapter adapter;
    public final CommunityShopActivityAdapter.ViewHolder holder;
    public final ShopPost shop;

    public ShopClickListener(CommunityShopActivityAdapter adapter, CommunityShopActivityAdapter.ViewHolder holder, ShopPost shop) {
        this.adapter = adapter;
        this.holder = holder;
        this.shop = shop;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == holder.itemView || v == holder.joinBtn) {
            // When no listener is set on the adapter, the click is dropped.
            if (adapter.listener != null) {
                adapter.listener.onSelect(shop.getId());
            }
        }
    }

}
