/*
 * Shows celebrity avatars and names in a RecyclerView list that loops. getItemCount reports
 * Integer.MAX_VALUE once there are more than two items, and bindItem folds each adapter position
 * back into the real list with a modulo, so the same few celebrities repeat without end.
 * getLayoutId names the item layout, onCreateViewHolder wraps each item view in a ViewHolder whose
 * fields are found by id, and bindItem fills those fields and gives the star layout a rounded
 * outline.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;
import app.home.listener.BannerOutlineProvider;
import app.order.model.CelebrityInfo;
import app.net.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseListAdapter2;

import java.util.List;

public class ShopGalleryAdapter extends BaseListAdapter2 {
    public ShopGalleryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The modulo maps a looping position back into range: position 7 with 3 items reads item
        // 1. With an empty list getItemCount returns 0, so no position reaches this line.
        CelebrityInfo item = (CelebrityInfo) getItem(i % items.size());
        if (item != null) {
            // The default avatar resource is passed in case the avatar URL cannot be shown.
            CommonUtils.loadImage(context, item.getCelebrity_avatar(), holder.headerIv, R.mipmap.my7_ic_avatar_default);
            holder.nameTv.setText(item.getCelebrity_name());
            // A new outline provider is built on every bind and receives this adapter;
            // setClipToOutline then clips the layout's content to that outline's shape.
            holder.starLayout.setOutlineProvider(new BannerOutlineProvider(this));
            holder.starLayout.setClipToOutline(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        int realCount = super.getItemCount();
        // Scroll endlessly once there are more than two items
        return realCount > 2 ? Integer.MAX_VALUE : realCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_gallery;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.star_layout)
        public View starLayout;
        @BindView(R.id.iv_header)
        public ImageView headerIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; each id must exist in the item layout or
            // binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
