/*
 * Click handler for the follow button of one row in the nearby community adapter. It reads the
 * item's is_follow flag, asks ShopService to follow when the flag is 0 and to unfollow otherwise,
 * and leaves the flag and the button to NearbyAttentionRequestCallback.
 */
package app.favour.community.listener.adapter;

import android.view.View;
import android.widget.Button;

import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityNearbyAdapter;

import app.activity.ShopService;
import app.order.model.NearbyItem;
import app.ui.debounce.DebouncedClickListener;

public class NearbyAttentionClickListener extends DebouncedClickListener {

    public final CommunityNearbyAdapter adapter;
    public final NearbyItem community;
    public final CommunityNearbyAdapter.ViewHolder holder;

    public NearbyAttentionClickListener(
            CommunityNearbyAdapter adapter, NearbyItem community,
            CommunityNearbyAdapter.ViewHolder holder
    ) {
        this.adapter = adapter;
        this.community = community;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        Button attentionBtn = holder.attentionBtn;
        // A row bound with a null item ignores the click and sends no request.
        if (community != null) {
            // Follow when not yet followed, otherwise unfollow
            boolean isAttention = community.getIs_follow() == 0;
            ShopService.getInstance().changeAttention(community.getId(), isAttention,
                    new NearbyAttentionRequestCallback(adapter, isAttention, community, attentionBtn));
        }
    }
}
