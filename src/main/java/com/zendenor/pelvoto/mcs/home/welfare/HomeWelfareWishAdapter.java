/*
 * Feeds wish records into a RecyclerView list. The base adapter uses the layout named by
 * getLayoutId, onCreateViewHolder wraps each row in a holder whose views ButterKnife binds, and
 * bindItem fills one row from the record at its position. The record's status drives the action
 * button's text and style and also the corner label. One click listener, built on each bind,
 * serves both the button and the whole row.
 */
package com.zendenor.pelvoto.mcs.home.welfare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.welfare.listener.WelfareWishClickListener;
import app.order.model.WishMemberDetail;

import java.util.List;

public class HomeWelfareWishAdapter extends BaseListAdapter2<WishMemberDetail, RecyclerView.ViewHolder> {

    public HomeWelfareWishAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void bindItem(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // Rounds the row corners by 10 dp converted to pixels. This runs before the null check, so
        // rows with no record still get the shape.
        CommonUtils.setCornerRadius(holder.itemView, dpToPixel(10.0F));
        WishMemberDetail item = items.get(position);
        // A null entry skips all content binding, so the row keeps the text and images from its
        // previous bind.
        if (item == null) {
            return;
        }
        List<String> images = item.getWishimage();
        // Only the first wish image is shown. When isNotEmpty rejects the list, the default
        // picture is set, so a recycled row does not keep an earlier image.
        if (CommonUtils.isNotEmpty(images)) {
            CommonUtils.loadImage(context, images.get(0), holder.imageIv, R.mipmap.default_image);
        } else {
            holder.imageIv.setImageResource(R.mipmap.default_image);
        }
        holder.nameTv.setText(item.getName());
        holder.describeTv.setText(item.getWish_language());

        CommonUtils.loadImage(context, item.getAvatar(), holder.headerIv, R.mipmap.my7_ic_avatar_default);
        holder.launchPeopleTv.setText(item.getNikename());
        int status = item.getStatus();
        // 状态 4、5 为许愿成功
        if (status == 4 || status == 5) {
            // A wish in status 4 or 5 can only be viewed from the button. Own wishes and others'
            // wishes get different wording, and both use the outlined style with red text.
            if (item.isIsself())
                holder.helpBtn.setText("查看愿望");
            else
                holder.helpBtn.setText("查看TA的愿望");
            holder.helpBtn.setBackgroundResource(R.drawable.home_btn_outline);
            holder.helpBtn.setTextColor(getColor(R.color.my7_text_red));
        } else {
            holder.helpBtn.setTextColor(getColor(R.color.home_text_white));
            if (item.isIsself()) {
                holder.helpBtn.setText("邀请好友助力");
                holder.helpBtn.setBackgroundResource(R.drawable.home_btn_gold);
            } else {
                if(item.isIsboost()){
                    holder.helpBtn.setText("已助力");
                    holder.helpBtn.setBackgroundResource(R.drawable.home_btn_light);
                }else {
                    holder.helpBtn.setText(R.string.home_help_wish);
                    holder.helpBtn.setBackgroundResource(R.drawable.home_btn_gold);
                }
            }
        }
        // The label uses the same 4/5 grouping as the button, and status 1 shows the in-progress
        // label. Any other value, for example 2 or 3, hides the label and empties its text, so no
        // stale label survives recycling.
        switch (status) {
            case 1:
                holder.statusTv.setVisibility(View.VISIBLE);
                holder.statusTv.setText("许愿中");
                holder.statusTv.setBackgroundResource(R.mipmap.home_label_wishing);
                break;
            case 4:
            case 5:
                holder.statusTv.setVisibility(View.VISIBLE);
                holder.statusTv.setText("许愿成功");
                holder.statusTv.setBackgroundResource(R.mipmap.home_label_wished);
                break;
            default:
                holder.statusTv.setText("");
                holder.statusTv.setVisibility(View.GONE);
                break;
        }
        // A new listener on each bind captures this row's record, so taps on a recycled row act on
        // the current item and not on one bound earlier.
        WelfareWishClickListener clickListener = new WelfareWishClickListener(this, item);
        holder.helpBtn.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_welfare_wish;
    }

    /**
     * Row holder. ButterKnife.bind in the constructor fills these public fields through the
     * matching _ViewBinding class, so each id here must exist in the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageIv)
        public ImageView imageIv;
        @BindView(R.id.statusTv)
        public TextView statusTv;
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.describeTv)
        public TextView describeTv;
        @BindView(R.id.headerIv)
        public ImageView headerIv;
        @BindView(R.id.launchPeopleTv)
        public TextView launchPeopleTv;
        @BindView(R.id.helpBtn)
        public Button helpBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
