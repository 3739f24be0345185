/*
 * Debounced handler for a group-buy join button. With openDetail set it opens the EntityHelper SKU
 * picker from the page's goods thumbnail and SKU list, and passes the chosen spec with this
 * participation's activity id to onSkuSelected; otherwise it navigates to the group list.
 */
package app.group.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.entity.EntityHelper;
import com.zendenor.pelvoto.mcs.home.group.GroupParticipateActivity;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.GroupBuyActivity;

public class GroupJoinClickListener extends DebouncedClickListener {
    public final GroupParticipateActivity activity;
    public final boolean openDetail;
    public final GroupBuyActivity participation;

    public GroupJoinClickListener(GroupParticipateActivity activity, boolean openDetail, GroupBuyActivity participation) {
        this.activity = activity;
        this.openDetail = openDetail;
        this.participation = participation;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.openDetail) {
            GroupParticipateActivity current = this.activity;
            // The lambda below captures this id, so the picker callback keeps it.
            String activityId = this.participation.getActivity_id();
            // Before goodsDetail is loaded the tap does nothing.
            if (current.goodsDetail != null) {
                EntityHelper.getInstance().show(current, current.goodsDetail.getHumbnail_img(), current.goodsDetail.getGoods_sku(), "",
                        spec -> current.onSkuSelected(activityId, spec));
            }
        } else {
            GroupParticipateActivity.navigateToGroupList(this.activity);
        }
    }
}
