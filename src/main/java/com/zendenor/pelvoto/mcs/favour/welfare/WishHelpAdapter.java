/*
 * Lists the friends who helped a wish, each row showing an avatar, a nickname and a help count, on
 * top of BaseListAdapter2. The base adapter inflates item_wish_help through getLayoutId, makes
 * holders with onCreateViewHolder and fills them in bindItem. setNewData swaps the whole list
 * through setItems.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.WishGroupSummary;
import ui.adapter.BaseListAdapter2;

import java.util.List;

/**
 * 描述：愿望详情里为自己助力的好友
 */
public class WishHelpAdapter extends BaseListAdapter2<WishGroupSummary.BoostMember, RecyclerView.ViewHolder> {

    public WishHelpAdapter(Context context, List<WishGroupSummary.BoostMember> items) {
        super(context, items);
    }

    /**
     * Replaces the helpers after a reload of the wish.
     */
    public void setNewData(List<WishGroupSummary.BoostMember> items) {
        setItems(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wish_help;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        WishGroupSummary.BoostMember item = items.get(position);
        // A null entry returns before any view is set, leaving that row as it was.
        if (item == null) return;
        CommonUtils.loadImage(context, item.getAvatar(), holder.avatarIv, R.mipmap.icon_avatar);
        holder.nameTv.setText(item.getNikename());
        // Example: a boost count of 5 shows as "助力5次".
        holder.countTv.setText(String.format("助力%s次", item.getBoost_num()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatarIv)
        public ImageView avatarIv;
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.countTv)
        public TextView countTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching ViewHolder_ViewBinding here, so all three fields are
            // set before bindItem reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
