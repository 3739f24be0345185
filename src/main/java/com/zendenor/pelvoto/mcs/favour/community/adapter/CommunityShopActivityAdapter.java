/*
 * Lists one shop's posts in a RecyclerView, building each card from two sources. The single
 * ShopDetail passed to the constructor gives the avatar, name and distance, which are the same on
 * every row. The ShopPost at the position gives the title, preview, picture, time and browse
 * count. getLayoutId and onCreateViewHolder supply the item layout and its holder to the base
 * adapter, and bindContentItem fills one row. The join button and the whole card share one
 * ShopClickListener, built from this adapter, the holder and the post.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.favour.community.listener.adapter.ShopClickListener;
import app.order.model.ShopPost;
import app.order.model.ShopDetail;

import java.util.List;

public class CommunityShopActivityAdapter extends BaseItemClickAdapter<ShopPost> {

    /**
     * Shared by every row; while it is null, bindContentItem rounds the card and then leaves the
     * row unfilled.
     */
    public ShopDetail mShop;
    public OnShopSelectListener listener;

    public CommunityShopActivityAdapter(Context context, List<ShopPost> data, ShopDetail shop) {
        super(context, data);
        // Item clicks are always on in BaseItemClickAdapter.
        this.mShop = shop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_shop_activity;
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rounding comes before the null checks, so even a row that returns early keeps its 15 dp
        // corners.
        CommonUtils.setCornerRadius(viewHolder.itemView, dpToFloat(15));

        ShopPost activity = items.get(position);
        // A null post or shop returns at once, leaving the views as the recycled holder last had
        // them.
        if (activity == null || mShop == null) {
            return;
        }

        CommonUtils.loadImage(context, mShop.getImage(), viewHolder.headerIv, R.mipmap.my7_ic_avatar_default);

        // image height follows the screen width minus the side margins at a fixed ratio
        viewHolder.imageIv.getLayoutParams().height = (int) ((CommonUtils.getScreenWidth(context) - dpToFloat(28.0F)) / 2.4785714F);
        // With a 1080 px wide screen and dpToFloat(28) giving 84, the height set above is (1080 -
        // 84) / 2.4785714 ≈ 401.8, cut to 401 px.
        CommonUtils.loadImage(context, activity.getImage(), viewHolder.imageIv, R.mipmap.default_image);

        String distance = mShop.getDistance();
        // An empty distance uses GONE so the label takes no space; the else branch has to set
        // VISIBLE again because a recycled holder may have been hidden before.
        if (CommonUtils.isEmpty(distance)) {
            viewHolder.distanceTv.setVisibility(View.GONE);
        } else {
            viewHolder.distanceTv.setVisibility(View.VISIBLE);
            String distanceStr = String.format("距离%s", distance);
            viewHolder.distanceTv.setText(distanceStr);
        }
        viewHolder.nameTv.setText(mShop.getName());

        viewHolder.titleTv.setText(activity.getName());
        viewHolder.describeTv.setText(activity.getPreview());
        viewHolder.timeTv.setText(activity.getCreated_at());

        String interestStr = String.format("%s人感兴趣", activity.getBrowse());
        // The span runs from length - 3 to length, which always covers the three fixed characters
        // after the count whatever its digits. For a browse count of 12, the text has 6 characters
        // and characters 3 to 6 are coloured.
        SpannableString highlightStr = CommonUtils.colorSpan(interestStr, getColor(R.color.home_text_blue), interestStr.length() - 3, interestStr.length());
        viewHolder.interestTv.setText(highlightStr);

        // A new listener on each bind, so a recycled holder's clicks refer to the post shown now,
        // not to the one bound before.
        ShopClickListener listener = new ShopClickListener(this, viewHolder, activity);
        viewHolder.joinBtn.setOnClickListener(listener);
        viewHolder.itemView.setOnClickListener(listener);
    }

    public interface OnShopSelectListener {
        void onSelect(String id);
    }

    /**
     * Fields are public so CommunityShopActivityAdapter$ViewHolder_ViewBinding can assign them;
     * ButterKnife.bind in the constructor fills them from the item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        public ImageView headerIv;
        @BindView(R.id.tv_distance)
        public TextView distanceTv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.tv_title)
        public TextView titleTv;
        @BindView(R.id.tv_describe)
        public TextView describeTv;
        @BindView(R.id.cv_image)
        public ImageView imageIv;
        @BindView(R.id.tv_time)
        public TextView timeTv;
        @BindView(R.id.btn_join)
        public Button joinBtn;
        @BindView(R.id.tv_interest)
        public TextView interestTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
