/*
 * Click handler for one row of the community more adapter. Avatar and name taps go to the
 * adapter's select listener. A tap on the follow button sends the opposite of the row's current
 * flag to ShopService, and MoreAttentionRequestCallback updates the flag and the button once the
 * server answers.
 */
package app.favour.community.listener.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityMoreAdapter;

import app.activity.ShopService;
import app.order.model.FlagHolder;
import app.ui.debounce.DebouncedClickListener;

public class MoreAttentionClickListener extends DebouncedClickListener {

    public final CommunityMoreAdapter adapter;
    public final CommunityMoreAdapter.ViewHolder holder;
    public final FlagHolder more;

    public MoreAttentionClickListener(
            CommunityMoreAdapter adapter,
            CommunityMoreAdapter.ViewHolder holder,
            FlagHolder more
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.more = more;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Views are matched by identity, so any view other than the holder's avatar, name or
        // follow button is ignored.
        if (v == holder.headerIv || v == holder.nameTv) {
            CommunityMoreAdapter.OnSelectListener listener = adapter.listener;
            if (null != listener) {
                listener.onSelect(null);
            }
        } else if (v == holder.attentionBtn) {
            // Toggle the follow state
            boolean isAttention = !more.enabled;
            // more.enabled is not changed here; it changes only in the callback on success, so a
            // failed request leaves the row as it was.
            ShopService.getInstance().changeAttention(null, isAttention,
                    new MoreAttentionRequestCallback(adapter, more, isAttention, holder.attentionBtn));
        }
    }
}
