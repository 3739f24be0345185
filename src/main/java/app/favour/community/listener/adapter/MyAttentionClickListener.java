/*
 * Click handler for one row of the followed-shops adapter. Avatar and name taps report the shop id
 * to the adapter's select listener. A tap on the follow button asks ShopService to set the
 * opposite of the shop's current follow state, and MyAttentionRequestCallback applies the change
 * once the server answers.
 */
package app.favour.community.listener.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityMyAttentionAdapter;

import app.activity.ShopService;
import app.order.model.ShopInfo;
import app.ui.debounce.DebouncedClickListener;

public class MyAttentionClickListener extends DebouncedClickListener {

    public final CommunityMyAttentionAdapter adapter;
    public final CommunityMyAttentionAdapter.ViewHolder holder;
    public final ShopInfo shop;

    public MyAttentionClickListener(
            CommunityMyAttentionAdapter adapter,
            CommunityMyAttentionAdapter.ViewHolder holder,
            ShopInfo shop
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.shop = shop;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Views are matched by identity with the holder's views; any other clicked view is
        // ignored.
        if (v == holder.headerIv || v == holder.nameTv) {
            CommunityMyAttentionAdapter.OnSelectListener2 listener = adapter.listener;
            if (null != listener) {
                // With no listener set on the adapter, the avatar and name taps do nothing.
                listener.onSelect(shop.getShop_id());
            }
        } else if (v == holder.attentionBtn) {
            // Toggle the follow state
            boolean isAttention = !shop.isAttention();
            // The shop's follow state is not changed here; it changes only in the callback on
            // success, so a failed request leaves the row unchanged.
            ShopService.getInstance().changeAttention(shop.getShop_id(), isAttention,
                    new MyAttentionRequestCallback(adapter, shop, isAttention, holder.attentionBtn));
        }
    }
}
