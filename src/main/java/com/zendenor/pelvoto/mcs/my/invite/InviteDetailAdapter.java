/*
 * Rows for a paged list of InviteLog entries. getLayoutId names the row layout, and
 * onCreateViewHolder wraps an inflated row in the ViewHolder below. bindContentItem then fills one
 * row from the entry at its position.
 */
package com.zendenor.pelvoto.mcs.my.invite;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.InviteLog;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;

/**
 * One invited member a row: avatar, nickname, when they joined and what the invitation earned.
 */
public class InviteDetailAdapter extends BaseItemClickAdapter<InviteLog> {

    /**
     * items and context are held by the base class and read in bindContentItem.
     */
    public InviteDetailAdapter(Context context, List<InviteLog> items) {
        super(context, items);
        // The footer row shows the paging layout's load state.
        hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invite_detail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        InviteLog item = items.get(position);
        // A null entry is skipped, so the holder keeps whatever an earlier bind put in it.
        if (item == null) {
            return;
        }
        CommonUtils.loadImage(context, item.getAvatar(), viewHolder.avatarIv, R.drawable.my_default_header);
        viewHolder.nameTv.setText(item.getNikename());
        viewHolder.dateTv.setText(item.getCreated_at());
        // The points gained; e.g. an integral of 50 shows as "+50积分".
        viewHolder.rewardTv.setText(String.format("+%s积分", item.getIntegral()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarIv;
        public TextView nameTv;
        public TextView dateTv;
        public TextView rewardTv;

        /**
         * The four views are looked up once per holder, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.avatar_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            rewardTv = itemView.findViewById(R.id.reward_tv);
        }
    }
}
