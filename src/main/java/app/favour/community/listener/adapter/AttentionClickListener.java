/*
 * Handles debounced clicks inside one recommendation row. A click on the avatar or the name opens
 * the shop detail route. A click on the follow button follows at once, or, when the row is already
 * followed, first asks in a dialog before unfollowing. Both follow paths call
 * CommunityRecommendAdapter.requestFollow with this row's ToggleState and button, so the response
 * can update them.
 */
package app.favour.community.listener.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityRecommendAdapter;

import app.dialog.DialogHelper;
import app.order.model.ToggleState;
import app.ui.debounce.DebouncedClickListener;

/**
 * 点击头像或名称进入店铺详情，点击按钮关注或取消关注
 */
public class AttentionClickListener extends DebouncedClickListener {

    public final CommunityRecommendAdapter adapter;
    /**
     * The clicked view is matched by identity against this holder's views, so this listener must
     * be set on the headerIv, nameTv and attentionBtn of this same holder.
     */
    public final CommunityRecommendAdapter.ViewHolder holder;
    public final ToggleState recommend;

    public AttentionClickListener(CommunityRecommendAdapter adapter, CommunityRecommendAdapter.ViewHolder holder, ToggleState recommend) {
        this.adapter = adapter;
        this.holder = holder;
        this.recommend = recommend;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == holder.headerIv || v == holder.nameTv) {
            ARouter.getInstance()
                    .build("/favour/community/shop_detail")
                    .withString("id", null)
                    .navigation();

        } else if (v == holder.attentionBtn) {
            // enabled true means the row is followed, so the click means unfollow, and that goes
            // through the confirmation dialog.
            if (recommend.enabled) {
                DialogHelper.createWithTheme(adapter.context, R.style.MdAlertDialogStyle)
                        .buildDialog("提示", "取消关注后将无法在关注板块下查看到该商超的优惠活动动态", "仍然关注", "取消关注", new DialogHelper.DialogClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only BUTTON_NEGATIVE sends the unfollow request with false. Any
                                // other button closes the dialog and leaves the follow state
                                // unchanged.
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    CommunityRecommendAdapter.requestFollow(
                                            AttentionClickListener.this.adapter,
                                            AttentionClickListener.this.recommend,
                                            false,
                                            AttentionClickListener.this.holder.attentionBtn);
                                }
                            }
                        })
                        .show();

            } else {
                // 请求关注店铺
                CommunityRecommendAdapter.requestFollow(adapter, recommend, true, holder.attentionBtn);
            }
        }
    }
}
