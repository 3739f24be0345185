/*
 * Loops a banner of CelebrityDetail pages. getItemCount gives Integer.MAX_VALUE above one item,
 * and onBindViewHolder maps each page back to data by modulo. Pages are inflated with clipped 15dp
 * rounded corners. Each bind then sets the picture, counts, like icon and backdrop, and attaches a
 * click listener that also gets the real position and a like listener that also gets the holder.
 * bannerClickListener is a public slot whose onBannerClick takes that real position and the
 * detail.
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
import app.favour.star.listener.StarShopBannerClickListener;
import app.favour.star.listener.StarShopBannerLikeClickListener;
import app.favour.ui.VerifyCodeDialog;
import app.net.CommonUtils;
import app.order.model.CelebrityDetail;
import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseHolderAdapter;

import java.util.List;

public class StarShopBannerAdapter extends BaseHolderAdapter {
    /**
     * Null until another class assigns it.
     */
    public BannerClickListener bannerClickListener;

    public StarShopBannerAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // Scroll endlessly once there is more than one item
        return data.size() > 1 ? Integer.MAX_VALUE : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns -2 for every object, whichever page it is.
        return -2;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateItemView(ViewGroup container, int i) {
        // With a null parent, the root's layout params come from no container; the matching lint
        // warning is suppressed above.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_star_shop_banner, null);

        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is recomputed from 15dp each time, and the rectangle uses the view's
                // current size.
                float outlineHeight = CommonUtils.dp2px(context, 15.0F);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), outlineHeight);
            }
        });
        // Makes the rounded outline clip the page content instead of only shaping its shadow.
        view.setClipToOutline(true);
        return view;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: page 10 with 3 items gives realPosition 1, which the click listener receives
        // instead of the raw page index.
        final int realPosition = i % data.size();
        final CelebrityDetail item = (CelebrityDetail) getDataItem(realPosition);
        if (item != null) {
            List<String> publicityImg = item.getPublicity_img();
            // The image is picked by the item's index in data: item 2 needs at least three
            // publicity images, otherwise the default image is shown.
            if (CommonUtils.isEmpty(publicityImg) || realPosition >= publicityImg.size())
                viewHolder.starIv.setImageResource(R.mipmap.default_image);
            else
                CommonUtils.loadImage(context, publicityImg.get(realPosition), viewHolder.starIv, R.mipmap.default_image);

            if (item.getFavorites_status() == 1) {
                // Shown only when favorites_status is 1; the count text comes from
                // VerifyCodeDialog.formatCount.
                viewHolder.intentionTv.setText(String.format("%s人想买", VerifyCodeDialog.formatCount(item.getFavorites_count())));
                viewHolder.intentionTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.intentionTv.setVisibility(View.GONE);
            }

            if (item.getLike_status() == 1) {
                viewHolder.favoriteTv.setVisibility(View.VISIBLE);
                viewHolder.favoriteTv.setText(String.format("%s次比心", VerifyCodeDialog.formatCount(item.getLike_count())));
                // islike 1 selects the full like icon at the text's end edge; any other value
                // selects the empty icon.
                viewHolder.favoriteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.getIslike() == 1 ? R.mipmap.home_ic_like_full : R.mipmap.home_ic_like_empty, 0);
            } else {
                viewHolder.favoriteTv.setVisibility(View.GONE);
            }

            // The backdrop is visible whenever either label is, and hidden only when both are
            // GONE.
            if (item.getFavorites_status() == 1 || item.getLike_status() == 1) {
                viewHolder.bgBlack.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bgBlack.setVisibility(View.GONE);
            }

            // realPosition, not i, is passed, so the listener gets an index into data rather than
            // a looping page number.
            viewHolder.starIv.setOnClickListener(new StarShopBannerClickListener(this, realPosition, item));
            viewHolder.favoriteTv.setOnClickListener(new StarShopBannerLikeClickListener(this, viewHolder, item));
        }
    }

    public interface BannerClickListener {
        /**
         * position is the real index into the adapter's data, as passed at bind time.
         */
        void onBannerClick(int position, CelebrityDetail celebrityDetail);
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
