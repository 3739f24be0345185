/*
 * Shows group-buy goods as a list: getLayoutId names the row layout, onCreateViewHolder wraps each
 * row view, and bindItem fills image, name, group size and prices. The buy text of each row gets a
 * GroupItemClickListener holding this adapter, the row position and the item.
 */
package com.zendenor.pelvoto.mcs.home.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.group.ui.GroupItemClickListener;
import app.net.CommonUtils;
import app.order.model.GoodsItem;

import java.util.List;

/**
 * 拼团活动列表：每行一件拼团商品，点击“去拼团”打开该商品
 */
public class GroupActivityAdapter extends BaseListAdapter2<GoodsItem, GroupActivityAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, GoodsItem item);
    }

    public OnItemClickListener itemClickListener;

    public GroupActivityAdapter(Context context, List<GoodsItem> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        GoodsItem item = items.get(position);
        // A null entry returns early and leaves the row's views as they were last bound.
        if (item == null) {
            return;
        }
        CommonUtils.loadImage(context, item.getCover_img(), holder.goodsIv, R.mipmap.default_image);
        holder.nameTv.setText(item.getGoods_name());
        // Group size reads e.g. 3人团 for a people number of 3.
        holder.peopleTv.setText(String.format("%s人团", item.getPeople_number()));
        // Prices come in cents: "2990" shows as ¥29.90.
        float price = CommonUtils.parseFloat(item.getDiscount_price()) / 100.0F;
        float originalPrice = CommonUtils.parseFloat(item.getOriginal_price()) / 100.0F;
        holder.priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
        // An original price of 0 hides the struck-through price; any positive value shows it, e.g.
        // "3990" becomes 39.9 before formatPrice.
        if (originalPrice > 0.0F) {
            holder.originalPriceTv.setVisibility(View.VISIBLE);
            holder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(originalPrice)));
            CommonUtils.setStrikeThrough(holder.originalPriceTv);
        } else {
            holder.originalPriceTv.setVisibility(View.GONE);
        }
        // position is captured at bind time, so the listener carries the index the row had when it
        // was last bound.
        holder.buyTv.setOnClickListener(new GroupItemClickListener(this, position, item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.people_tv)
        public TextView peopleTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.buy_tv)
        public TextView buyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the six @BindView fields through
            // GroupActivityAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
