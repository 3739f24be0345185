/*
 * Renders followed shops as rows: a ShopInfo supplies the image, name, distance and follow state
 * shown in each row. getLayoutId names the row layout, onCreateViewHolder wraps a row view in the
 * ButterKnife-bound ViewHolder, and bindContentItem fills a holder for one position from the base
 * adapter's items and context. Every bind gives the avatar, name and button one shared
 * MyAttentionClickListener built from this adapter, the holder and the item, so a tap on any of
 * the three reaches the same handler.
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

import app.order.model.ShopInfo;
import app.favour.community.listener.adapter.MyAttentionClickListener;
import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;

import java.util.List;

public class CommunityMyAttentionAdapter extends BaseItemClickAdapter {
    public OnSelectListener2 listener;

    public CommunityMyAttentionAdapter(Context context, List list) {
        super(context, list);
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An entry of another class throws ClassCastException here; a null entry leaves the
        // recycled row showing its previous content.
        ShopInfo item = (ShopInfo) items.get(position);
        if (item != null) {
            CommonUtils.loadImage(context, item.getImage(), viewHolder.headerIv, R.mipmap.default_image);
            viewHolder.nameTv.setText(item.getName());
            String distance = item.getDistance();
            // The distance line is hidden when CommonUtils.isEmpty reports the value empty;
            // otherwise it shows the value after the 距离 prefix, so "1.2km" is displayed as
            // "距离1.2km".
            if (CommonUtils.isEmpty(distance)) {
                viewHolder.distanceTv.setVisibility(View.GONE);
            } else {
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                viewHolder.distanceTv.setText(String.format("距离%s", distance));
            }

            // isAttention picks the button state; each branch resets text, color and background so
            // a recycled row cannot keep the other state's styling.
            if (item.isAttention()) {
                viewHolder.attentionBtn.setText("已关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_white));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.home_btn_red);
            } else {
                viewHolder.attentionBtn.setText("+ 关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_gray));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.my7_btn_gray);
            }
            // Built anew per bind so the listener always carries this position's item; setting it
            // replaces the previous bind's listener on each view.
            MyAttentionClickListener listener = new MyAttentionClickListener(this, viewHolder, item);
            viewHolder.headerIv.setOnClickListener(listener);
            viewHolder.nameTv.setOnClickListener(listener);
            viewHolder.attentionBtn.setOnClickListener(listener);

            // Only the last row loses its divider: with 8 items, position 7 matches getItemCount()
            // - 1. INVISIBLE keeps the divider's space so all rows stay the same height.
            viewHolder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_my_attention;
    }


    /**
     * Its fields come from the generated binding class and stay non-null until that binding is
     * unbound.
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

    public interface OnSelectListener2 {
        void onSelect(String id);
    }

}
