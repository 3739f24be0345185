/*
 * Shows a list of category goods, one row per item, each with an image, a name and a price pair.
 * getLayoutId names the row layout, onCreateViewHolder wraps it in a holder, and bindItem fills
 * the row for each position.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.GoodsCategory;
import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class EntityGoodsAdapter extends BaseListAdapter2 {

    public EntityGoodsAdapter(Context context, List items) {
        super(context, items);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list is untyped, so every element must be a GoodsCategory.CategoryGoods or this cast
        // throws.
        GoodsCategory.CategoryGoods item = (GoodsCategory.CategoryGoods) items.get(position);

        String imgUrl = item.getHumbnail_img();
        // placeholder image resource
        CommonUtils.loadImage(context, imgUrl, viewHolder.goodsIv, R.mipmap.default_image);
        viewHolder.cardNameTv.setText(item.getName());
        // Both the original and the discount price go to the shared price helper, together with
        // both price text views.
        CommonUtils.setPriceText(viewHolder.originalPriceTv, viewHolder.priceTv, item.getOriginal_price(), item.getDiscount_price(), true);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // item layout
        return R.layout.card_item_entity_goods;
    }

    /**
     * ButterKnife.bind fills these fields when the holder is created. The lookups are required, so
     * a missing id fails here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsIv)
        public ImageView goodsIv;
        @BindView(R.id.cardNameTv)
        public TextView cardNameTv;
        @BindView(R.id.priceTv)
        public TextView priceTv;
        @BindView(R.id.originalPriceTv)
        public TextView originalPriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
