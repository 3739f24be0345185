/*
 * Shows a list of FlagHolder rows, each with an avatar, a name, an optional distance line and a
 * follow button whose look follows the item's enabled flag. getLayoutId names the row layout,
 * onCreateViewHolder wraps a row view in the ButterKnife-bound ViewHolder, and bindContentItem
 * fills that holder for one position from the items and context kept by the base adapter. Each
 * bind gives the avatar, name and button one shared MoreAttentionClickListener that holds this
 * adapter, the holder and the item.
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

import app.order.model.FlagHolder;
import app.favour.community.listener.adapter.MoreAttentionClickListener;
import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;

import java.util.List;

public class CommunityMoreAdapter extends BaseItemClickAdapter {
    public OnSelectListener listener;

    public CommunityMoreAdapter(Context context, List list) {
        super(context, list);
        // Rows respond to item clicks; the base adapter reads this flag.
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // items is untyped, so an entry of another class here throws ClassCastException; a null
        // entry skips the whole block and the recycled row keeps whatever it showed for its
        // previous position.
        FlagHolder item = (FlagHolder) items.get(position);
        if (item != null) {
            CommonUtils.loadImage(context, null, viewHolder.headerIv, R.mipmap.default_image);
            viewHolder.nameTv.setText(null);
            if (CommonUtils.isEmpty(null)) {
                viewHolder.distanceTv.setVisibility(View.GONE);
            } else {
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                viewHolder.distanceTv.setText(String.format("距离%s", (Object) null));
            }
            // Both branches set text, text color and background together, so a recycled row never
            // mixes the followed look (white on red) with the unfollowed one (gray on gray).
            if (item.enabled) {
                viewHolder.attentionBtn.setText("已关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_white));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.home_btn_red);
            } else {
                viewHolder.attentionBtn.setText("+ 关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_gray));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.my7_btn_gray);
            }
            // A fresh listener is made on every bind so it refers to this position's item; setting
            // it on a view replaces the one left by the row's previous bind.
            MoreAttentionClickListener listener = new MoreAttentionClickListener(this, viewHolder, item);
            viewHolder.headerIv.setOnClickListener(listener);
            viewHolder.nameTv.setOnClickListener(listener);
            viewHolder.attentionBtn.setOnClickListener(listener);

            // Hides the divider only under the last row: if getItemCount() returns 5, position 4
            // gets INVISIBLE and positions 0 to 3 get VISIBLE. INVISIBLE rather than GONE keeps
            // the row height the same.
            viewHolder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_more;
    }


    /**
     * Its fields are set by the generated binding class during ButterKnife.bind, so they are
     * non-null from construction until that binding is unbound.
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

    public interface OnSelectListener {
        void onSelect(String id);
    }

}
