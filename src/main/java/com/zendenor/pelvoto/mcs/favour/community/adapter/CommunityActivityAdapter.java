/*
 * Binds each ShopPost to a rounded card: shop avatar, optional distance, title, preview, time, a
 * highlighted interest count, and a join button styled by status. The cover image's height is
 * derived from the screen width. Each bind creates one ActivityItemClickListener for the row's
 * avatar, name, button and whole card. ViewHolder gets its views from ButterKnife, and
 * ItemActionListener declares the activity and shop callbacks.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.order.model.ShopPost;
import app.favour.community.listener.adapter.ActivityItemClickListener;

import java.util.List;

public class CommunityActivityAdapter extends BaseItemClickAdapter {
    /**
     * Receiver for activity and shop taps, typed by the interface at the bottom of this class.
     */
    public ItemActionListener listener;

    public CommunityActivityAdapter(Context context, List data) {
        super(context, data);
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Applied before the null check, so every row is rounded, even one whose item is null.
        CommonUtils.setCornerRadius(holder.itemView, dpToFloat(15.0F));

        final ShopPost item = (ShopPost) items.get(position);
        // A null item returns early, leaving the views as they were last bound.
        if (item == null) {
            return;
        }
        CommonUtils.loadImage(context, item.getShop_image(), holder.headerIv, R.mipmap.my7_ic_avatar_default);
        ViewGroup.LayoutParams layoutParams = holder.imageIv.getLayoutParams();
        // Mutates the existing params in place. With a 1080 px screen and 28 dp equal to 84 px,
        // the height is (1080 − 84) / 2.4785714 ≈ 401.8, which truncates to 401.
        layoutParams.height = (int) ((CommonUtils.getScreenWidth(context) - dpToFloat(28.0F)) / 2.4785714F);
        CommonUtils.loadImage(context, item.getImage(), holder.imageIv, R.mipmap.default_image);

        String distance = item.getDistance();
        // Visibility is set in both branches because recycled holders may carry the other state.
        if (CommonUtils.isEmptyText(distance)) {
            holder.distanceTv.setVisibility(View.GONE);
        } else {
            holder.distanceTv.setVisibility(View.VISIBLE);
            holder.distanceTv.setText(String.format("距离%s", distance));
        }

        holder.nameTv.setText(item.getShop_name());
        holder.titleTv.setText(item.getName());
        holder.describeTv.setText(item.getPreview());
        holder.timeTv.setText(item.getCreated_at());

        // The span covers the last three characters; with browse 25 the text has length 6, so
        // characters 3 to 6 are colored blue.
        String interest = String.format("%s人感兴趣", item.getBrowse());
        SpannableString spannableString = CommonUtils
                .colorSpan(interest, getColor(R.color.home_text_blue),
                        interest.length() - 3, interest.length());
        holder.interestTv.setText(spannableString);

        // Statuses 1 and 3 get the outline style with disabled text color, and any other status
        // gets the gray button; default sits before case 3, but each case breaks, so the order has
        // no effect.
        switch (item.getStatus()) {
            case 1:
                holder.joinBtn.setText("未开始");
                holder.joinBtn.setTextColor(getColor(R.color.favour_text_disabled));
                holder.joinBtn.setBackgroundResource(R.drawable.home_btn_outline);
                break;
            default:
                holder.joinBtn.setText("去参加");
                holder.joinBtn.setTextColor(getColor(R.color.home_text_gray));
                holder.joinBtn.setBackgroundResource(R.drawable.my7_btn_gray);
                break;
            case 3:
                holder.joinBtn.setText("已结束");
                holder.joinBtn.setTextColor(getColor(R.color.favour_text_disabled));
                holder.joinBtn.setBackgroundResource(R.drawable.home_btn_outline);
                break;
        }
        // A new listener is made on every bind, so a recycled row always acts on its current item.
        ActivityItemClickListener clickListener = new ActivityItemClickListener(this, holder, item);
        holder.headerIv.setOnClickListener(clickListener);
        holder.nameTv.setOnClickListener(clickListener);
        holder.joinBtn.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Holds the nine views of one row, filled by ButterKnife when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_iv)
        public ImageView headerIv;
        @BindView(R.id.distance_tv)
        public TextView distanceTv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.describe_tv)
        public TextView describeTv;
        @BindView(R.id.image_iv)
        public ImageView imageIv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.join_btn)
        public Button joinBtn;
        @BindView(R.id.interest_tv)
        public TextView interestTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // 使用ButterKnife的
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for taps on an activity or a shop, taking the matching id.
     */
    public interface ItemActionListener {
        /**
         * <p>
         * 活动点击
         * <p>
         *
         * @param id
         */
        void onActivityClick(String id);

        /**
         * <p>
         * 商超点击
         * <p>
         *
         * @param shopId
         */
        void onShopClick(String shopId);

    }
}
