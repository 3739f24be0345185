/*
 * Lists nearby shops; each row shows an avatar, a name, an optional distance, a follow button
 * driven by the is_follow code, and a horizontal ViewPager of that shop's discounts backed by a
 * new CommunityNearbyActivityAdapter. Only the follow button gets a click listener here. The
 * holder remembers the page-change listener it last added, so each rebind of a recycled row
 * removes it before adding one for the new item; NearbyPageChangeListener receives the adapter,
 * the item, the page count, the holder and the right padding in pixels.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.NearbyItem;
import app.favour.community.listener.adapter.NearbyAttentionClickListener;
import app.favour.community.listener.adapter.NearbyPageChangeListener;
import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityNearbyAdapter extends BaseItemClickAdapter {

    public CommunityNearbyAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An entry of another class throws ClassCastException; a null entry leaves the row, its
        // pager and its old page listener in place.
        NearbyItem item = (NearbyItem) items.get(position);
        if (item != null) {
            CommonUtils.loadImage(context, item.getImage(), viewHolder.headerIv, R.mipmap.default_image);
            viewHolder.nameTv.setText(item.getName());

            String distance = item.getDistance();
            // Hidden when CommonUtils.isEmpty reports the distance empty; otherwise it shows the
            // value after 距离, so "800m" is displayed as "距离800m".
            if (CommonUtils.isEmpty(distance)) {
                viewHolder.distanceTv.setVisibility(View.GONE);
            } else {
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                viewHolder.distanceTv.setText(String.format("距离%s", distance));
            }

            // Only the value 1 counts as followed; 0 or any other code gets the unfollowed look.
            if (item.getIs_follow() == 1) {//是否关注 1有关注
                viewHolder.attentionBtn.setText("已关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_white));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.home_btn_red);
            } else {
                viewHolder.attentionBtn.setText("+ 关注");
                viewHolder.attentionBtn.setTextColor(getColor(R.color.home_text_gray));
                viewHolder.attentionBtn.setBackgroundResource(R.drawable.my7_btn_gray);
            }
            // Unlike the other row adapters, only the button is wired; the avatar and name get no
            // listener in this method.
            viewHolder.attentionBtn.setOnClickListener(new NearbyAttentionClickListener(this, item, viewHolder));

            // A null discount list becomes an empty one, so count is 0 and the pager gets an empty
            // adapter instead of a null list.
            List<NearbyItem.NearbyDiscountItem> activityList = item.getDiscount();
            if (activityList == null) {
                activityList = new ArrayList<>();
            }
            int count = activityList.size();
            // A new adapter on every bind makes the pages come only from this item, not from the
            // row's previous shop.
            viewHolder.viewPager.setAdapter(new CommunityNearbyActivityAdapter(context, activityList));
            // The 14 dp page gap and the 77 dp right padding are turned into pixels for the
            // current screen by CommonUtils.dp2px.
            viewHolder.viewPager.setPageMargin(CommonUtils.dp2px(context, 14.0F));
            int padding = CommonUtils.dp2px(context, 77.0F);
            // Right padding shrinks the pages' area by that many pixels on the right; the same
            // padding value is passed on to NearbyPageChangeListener below.
            viewHolder.viewPager.setPadding(0, 0, padding, 0);
            // Replaces rather than adds: the listener from an earlier bind of this recycled row is
            // removed from the same ViewPager first.
            if (viewHolder.pageChangeListener != null) {
                viewHolder.viewPager.removeOnPageChangeListener(viewHolder.pageChangeListener);
            }
            // Kept on the holder so the next bind can find and remove it; on a row's first bind
            // the field is still null and nothing is removed.
            viewHolder.pageChangeListener = new NearbyPageChangeListener(this, item, count, viewHolder, padding);
            viewHolder.viewPager.addOnPageChangeListener(viewHolder.pageChangeListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community_nearby;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_iv)
        public ImageView headerIv;
        @BindView(R.id.attention_btn)
        public Button attentionBtn;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.distance_tv)
        public TextView distanceTv;
        @BindView(R.id.viewPager)
        public ViewPager viewPager;

        /**
         * The listener this holder last added to viewPager; null until the first bind.
         */
        private NearbyPageChangeListener pageChangeListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
