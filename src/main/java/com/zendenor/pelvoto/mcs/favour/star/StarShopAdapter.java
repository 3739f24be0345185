/*
 * Binds each celebrity shop row: store image, name, want-to-buy count, and like count with its
 * icon, using the layout from getLayoutId and the views held in ViewHolder. Tapping the row or its
 * entry button goes to one shared detail listener. Tapping the like label goes to a separate
 * listener that receives both the holder and the item.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;
import app.favour.star.listener.StarShopDetailClickListener;
import app.favour.star.listener.StarShopLikeClickListener;
import app.favour.ui.VerifyCodeDialog;
import app.net.CommonUtils;
import app.order.model.CelebrityInfo;
import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseListAdapter2;

import java.util.List;

/**
 * Finite list of celebrity shops. Unlike the looping adapters, position i maps straight to
 * items.get(i).
 */
public class StarShopAdapter extends BaseListAdapter2 {
    public StarShopAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The item is read by i with no modulo, so i must be a valid list index; the count is not
        // overridden here and comes from the base class.
        CelebrityInfo item = (CelebrityInfo) items.get(i);
        if (item != null) {
            // Uses store_img, where the banner adapters show publicity images.
            CommonUtils.loadImage(context, item.getStore_img(), holder.starIv, R.mipmap.default_image);
            holder.nameTv.setText(item.getName());
            if (item.getFavorites_status() == 1) {
                holder.intentionTv.setText(String.format("%s人想买", VerifyCodeDialog.formatCount(item.getFavorites_count())));
                holder.intentionTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so every row keeps the same
                // layout whether or not the counts show.
                holder.intentionTv.setVisibility(View.INVISIBLE);
            }
            if (item.getLike_status() == 1) {
                holder.favoriteTv.setVisibility(View.VISIBLE);
                holder.favoriteTv.setText(String.format("%s次比心", VerifyCodeDialog.formatCount(item.getLike_count())));
                // islike 1 shows the full like icon at the end edge of the text; any other value
                // shows the empty one.
                holder.favoriteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.getIslike() == 1 ? R.mipmap.home_ic_like_full : R.mipmap.home_ic_like_empty, 0);
            } else {
                holder.favoriteTv.setVisibility(View.INVISIBLE);
            }

            // One listener instance serves both the whole row and the entry button, so both taps
            // act the same.
            StarShopDetailClickListener shopDetailClickListener = new StarShopDetailClickListener(this, item);
            holder.itemView.setOnClickListener(shopDetailClickListener);
            holder.entryBtn.setOnClickListener(shopDetailClickListener);
            // The like listener receives the holder as well as the item.
            holder.favoriteTv.setOnClickListener(new StarShopLikeClickListener(this, holder, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_star_shop;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_star)
        public ImageView starIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.tv_intention)
        public TextView intentionTv;
        @BindView(R.id.tv_favorite)
        public TextView favoriteTv;
        @BindView(R.id.btn_entry)
        public Button entryBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
