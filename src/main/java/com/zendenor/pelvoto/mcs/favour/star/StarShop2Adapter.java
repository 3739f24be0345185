/*
 * Pages through celebrity shop banners in a BaseHolderAdapter that loops. getItemCount reports
 * Integer.MAX_VALUE for more than one item, and onBindViewHolder reduces each position modulo the
 * list size. onCreateItemView inflates a page with clipped rounded corners, onCreateViewHolder
 * wraps it, and onBindViewHolder fills the picture, the want-to-buy and like labels and the dark
 * backdrop. Each bind also attaches click listeners that receive this adapter and the item.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import app.favour.star.listener.StarShop2ItemClickListener;
import app.favour.star.listener.StarShop2LikeClickListener;
import app.favour.ui.VerifyCodeDialog;
import app.net.CommonUtils;
import app.order.model.CelebrityInfo;
import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseHolderAdapter;

import java.util.List;

public class StarShop2Adapter extends BaseHolderAdapter {
    /**
     * Public and never set in this class; it stays null unless other code assigns it.
     */
    public ItemClickListener itemClickListener;

    public StarShop2Adapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // Scroll endlessly once there is more than one item
        return data.size() > 1 ? Integer.MAX_VALUE : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the same value, -2, for every object, whichever page it belongs to.
        return -2;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: page 5 with 2 items gives realPosition 1.
        int realPosition = i % data.size();
        CelebrityInfo item = (CelebrityInfo) getDataItem(realPosition);
        if (item != null) {
            List<String> publicityImg = item.getPublicity_img();
            // The picture is picked by the item's own index in the list, not by an index inside
            // its gallery: item 1 shows publicity_img[1]. The default image is used when that list
            // is empty or holds no more than realPosition entries.
            if (CommonUtils.isEmpty(publicityImg) || realPosition >= publicityImg.size())
                viewHolder.starIv.setImageResource(R.mipmap.default_image);
            else
                CommonUtils.loadImage(context, publicityImg.get(realPosition), viewHolder.starIv, R.mipmap.default_image);

            if (item.getFavorites_status() == 1) {
                // The count is formatted by VerifyCodeDialog.formatCount; otherwise GONE removes
                // the label from the layout when favorites_status is not 1.
                viewHolder.intentionTv.setText(String.format("%s人想买", VerifyCodeDialog.formatCount(item.getFavorites_count())));
                viewHolder.intentionTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.intentionTv.setVisibility(View.GONE);
            }

            if (item.getLike_status() == 1) {
                viewHolder.favoriteTv.setVisibility(View.VISIBLE);
                viewHolder.favoriteTv.setText(String.format("%s次比心", VerifyCodeDialog.formatCount(item.getLike_count())));
                // The icon goes at the end edge of the text: islike 1 picks the full like icon,
                // and any other value the empty one.
                viewHolder.favoriteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.getIslike() == 1 ? R.mipmap.home_ic_like_full : R.mipmap.home_ic_like_empty, 0);
            } else {
                viewHolder.favoriteTv.setVisibility(View.GONE);
            }

            // The dark backdrop shows when at least one of the two labels is visible, and is
            // hidden only when both are gone.
            if (item.getFavorites_status() == 1 || item.getLike_status() == 1) {
                viewHolder.bgBlack.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bgBlack.setVisibility(View.GONE);
            }

            // The listeners are rebuilt on every bind so they capture the item now shown; the like
            // listener also receives the holder.
            viewHolder.starIv.setOnClickListener(new StarShop2ItemClickListener(this, item));
            viewHolder.favoriteTv.setOnClickListener(new StarShop2LikeClickListener(this, viewHolder, item));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateItemView(ViewGroup container, int viewType) {
        // With a null parent, the root's layout params are not taken from any container; the lint
        // warning about that is suppressed above.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_star_shop_banner, null);

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The 15dp radius is converted to pixels each time, and the outline spans the
                // view's current width and height, so it follows size changes.
                float outlineHeight = CommonUtils.dp2px(context, 15.0F);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), outlineHeight);
            }
        });
        // Without this the rounded outline would shape shadows only and would not clip the page
        // content.
        view.setClipToOutline(true);


        return view;
    }

    /**
     * Callback that receives the tapped CelebrityInfo; an instance can be held in
     * itemClickListener.
     */
    public interface ItemClickListener {
        void onItemClick(CelebrityInfo celebrityInfo);
    }

    public static class ViewHolder extends BaseHolder {
        @BindView(R.id.iv_star)
        public ImageView starIv;
        @BindView(R.id.tv_intention)
        public TextView intentionTv;
        @BindView(R.id.tv_favorite)
        public TextView favoriteTv;
        @BindView(R.id.bg_black)
        public View bgBlack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
