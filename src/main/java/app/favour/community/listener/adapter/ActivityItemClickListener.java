/*
 * Click handler for one row of the community activity list. A tap on the shop avatar or name
 * reports the post's shop id, and a tap on the row itself or its join button reports the post's
 * own id, both through the adapter's item action listener.
 */
package app.favour.community.listener.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityActivityAdapter;

import app.order.model.ShopPost;
import app.ui.debounce.DebouncedClickListener;

public class ActivityItemClickListener extends DebouncedClickListener {

    public final CommunityActivityAdapter adapter;
    public final CommunityActivityAdapter.ViewHolder holder;
    public final ShopPost activityItem;

    public ActivityItemClickListener(
            CommunityActivityAdapter adapter,
            CommunityActivityAdapter.ViewHolder holder,
            ShopPost activityItem
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.activityItem = activityItem;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The clicked view is compared by identity with the holder's views, so this listener must
        // be set on those same view instances; any other view is ignored.
        if (v == holder.headerIv || v == holder.nameTv) {
            // The listener is read from the adapter at click time, so one set after the row was
            // bound is still used.
            CommunityActivityAdapter.ItemActionListener listener = adapter.listener;
            // With no listener set on the adapter, the click does nothing.
            if (null != listener) {
                listener.onShopClick(activityItem.getShop_id());
            }
        } else if (v == holder.itemView || v == holder.joinBtn) {
            CommunityActivityAdapter.ItemActionListener listener = adapter.listener;
            if (null != listener) {
                listener.onActivityClick(activityItem.getId());
            }
        }
    }
}
