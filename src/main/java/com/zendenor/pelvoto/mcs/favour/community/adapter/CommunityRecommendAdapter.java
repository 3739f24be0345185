/*
 * Shows recommended entries from ToggleState items, each row with an avatar, a name, an optional
 * distance and a follow button styled by the item's enabled flag. Unlike the other row adapters it
 * extends BaseListAdapter2 and fills rows in bindItem, where one AttentionClickListener is shared
 * by the avatar, name and button. requestFollow sends a follow change through ShopService's
 * singleton changeAttention and hands the reply to an AttentionCallback built from the adapter,
 * the state, the requested flag and the button.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.activity.ShopService;
import app.order.model.ToggleState;
import app.favour.community.listener.adapter.AttentionCallback;
import app.favour.community.listener.adapter.AttentionClickListener;
import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;

import java.util.List;

public class CommunityRecommendAdapter extends BaseListAdapter2 {

    public CommunityRecommendAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An entry of another class throws ClassCastException; a null entry leaves the recycled
        // row unchanged.
        ToggleState item = (ToggleState) items.get(position);
        if (item != null) {
            CommonUtils.loadImage(context, null, viewHolder.headerIv, R.mipmap.default_image);
            viewHolder.nameTv.setText(null);
            if (CommonUtils.isEmpty(null)) {
                viewHolder.distanceTv.setVisibility(View.GONE);
            } else {
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                viewHolder.distanceTv.setText(String.format("距离%s", (Object) null));
            }
            // Both branches reset text, color and background so the followed (white on red) and
            // unfollowed (gray on gray) looks never mix on a reused row.
            if (item.enabled) {
                viewHolder.attentionBtn.setText("已关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_white));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.home_btn_red);
            } else {
                viewHolder.attentionBtn.setText("+ 关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_gray));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.my7_btn_gray);
            }
            // Created anew each bind so it carries this position's item; setting it replaces the
            // previous bind's listener on all three views.
            AttentionClickListener listener = new AttentionClickListener(this, viewHolder, item);
            viewHolder.headerIv.setOnClickListener(listener);
            viewHolder.nameTv.setOnClickListener(listener);
            viewHolder.attentionBtn.setOnClickListener(listener);

            // The divider is hidden only for the last row: with 3 items, position 2 equals
            // getItemCount() - 1. INVISIBLE keeps the row height unchanged.
            viewHolder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_recommend;
    }


    /**
     * Fields are filled by the generated binding class during ButterKnife.bind and stay non-null
     * until unbind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_iv)
        public ImageView headerIv;
        @BindView(R.id.attention_btn)
        public Button attentionBtn;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.distance_tv)
        public TextView distanceTv;
        @BindView(R.id.line)
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static, so the adapter is passed in explicitly; follow is the requested new state and goes
     * both to the service and to the callback, which also gets the state object and the button.
     */
    public static void requestFollow(CommunityRecommendAdapter adapter, ToggleState state, boolean follow, Button btn) {
        ShopService.getInstance().changeAttention(null, follow, new AttentionCallback(adapter, state, follow, btn));
    }

}
