/*
 * Click handler for one shop in the followed-shops adapter; it reports the bound shop's id to the
 * adapter's shop click listener.
 */
package app.favour.community.listener.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityAttentionShopAdapter;

import app.order.model.ShopInfo;
import app.ui.debounce.DebouncedClickListener;

public class AttentionShopClickListener extends DebouncedClickListener {

    public final CommunityAttentionShopAdapter adapter;
    public final ShopInfo shop;

    public AttentionShopClickListener(CommunityAttentionShopAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Read at click time from the adapter; when no listener is set the click does nothing.
        CommunityAttentionShopAdapter.ShopClickListener shopClickListener = adapter.listener;
        if (null != shopClickListener) {
            shopClickListener.onShopClick(shop.getShop_id());
        }
    }
}
