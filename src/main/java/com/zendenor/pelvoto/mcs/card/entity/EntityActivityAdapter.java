/*
 * Binds one row per goods category: the category's image (a default image if it fails), its name,
 * and a nested two-column grid of that category's goods. Each bind builds a fresh grid layout
 * manager and goods adapter for the row's nested list. A tap on a goods cell goes to the optional
 * OnGoodsClickListener with the action "goods" and that cell's item. A category with no goods
 * hides the nested list.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.GoodsCategory;
import ui.adapter.BaseListAdapter2;

import java.util.List;

/**
 * 实体卡活动列表：每个分类一行，分类图、分类名和它的商品
 */
public class EntityActivityAdapter extends BaseListAdapter2<GoodsCategory, EntityActivityAdapter.ViewHolder> {

    /**
     * Null until setOnClickGoodsListener is called; while it is null, goods taps are ignored.
     */
    public OnGoodsClickListener onGoodsClickListener;

    public EntityActivityAdapter(Context context, List<GoodsCategory> items) {
        super(context, items);
    }

    public void setOnClickGoodsListener(OnGoodsClickListener listener) {
        onGoodsClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_entity_activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        GoodsCategory category = items.get(position);
        CommonUtils.loadImage(context, category.getImage(), holder.imageIv, R.mipmap.default_image);
        holder.nameTv.setText(category.getName());
        // Kept final so the click lambda below indexes into this category's own goods list.
        final List<GoodsCategory.CategoryGoods> goods = category.getGoods();
        // With an empty or absent goods list the nested grid is hidden and no adapter is set, so
        // the row shows only the image and the name.
        if (CommonUtils.isListEmpty(goods)) {
            holder.recyclerView.setVisibility(View.GONE);
            return;
        }
        // Made visible again because a recycled holder may have been hidden by an earlier row that
        // had no goods.
        holder.recyclerView.setVisibility(View.VISIBLE);
        // Two columns: goods at positions 0 and 1 share the first line, 2 and 3 the second, and so
        // on.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        EntityGoodsAdapter goodsAdapter = new EntityGoodsAdapter(context, goods);
        goodsAdapter.setOnItemClickListener((goodsHolder, pos) -> {
            // The NO_POSITION check skips a tap on a cell that is being removed or rebound, where
            // pos could not index goods.
            if (onGoodsClickListener != null && pos != RecyclerView.NO_POSITION) {
                onGoodsClickListener.openGoodsDetail("goods", goods.get(pos));
            }
        });
        holder.recyclerView.setAdapter(goodsAdapter);
    }

    /**
     * Receives an action string and the tapped goods item; this adapter always passes "goods" as
     * the action.
     */
    public interface OnGoodsClickListener {
        void openGoodsDetail(String action, GoodsCategory.CategoryGoods goods);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageIv;
        public TextView nameTv;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.image);
            nameTv = itemView.findViewById(R.id.name_tv);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
