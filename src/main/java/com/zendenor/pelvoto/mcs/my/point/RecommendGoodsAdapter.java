/*
 * Binds recommended goods to item_point_recommend cards. bindItem fills each card's cover, name
 * and points price and gives the row a RecommendGoodsClickListener holding this adapter and the
 * item. The items list and context are inherited from BaseListAdapter2, which inflates the layout
 * named by getLayoutId.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.RecommendGoods;
import app.point.list.RecommendGoodsClickListener;
import ui.adapter.BaseListAdapter2;

import java.util.List;

/**
 * The recommended goods of the points screen, two to a row; a tap opens the goods detail.
 */
public class RecommendGoodsAdapter extends BaseListAdapter2<RecommendGoods, RecommendGoodsAdapter.ViewHolder> {

    public RecommendGoodsAdapter(Context context, List<RecommendGoods> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_point_recommend;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        RecommendGoods item = items.get(position);
        // A null entry returns before any view is set.
        if (item == null) {
            return;
        }
        // The square placeholder is passed to the loader for the cover image.
        CommonUtils.loadImage(context, item.getCover_img(), holder.imageIv, R.mipmap.placeholder_square_small);
        holder.nameTv.setText(item.getName());
        // The points value is printed as it comes with a 积分 suffix, e.g. 200 gives "200积分".
        holder.pointTv.setText(String.format("%s积分", item.getIntegral()));
        // A new listener is set on every bind so a recycled row opens the item it shows now.
        holder.itemView.setOnClickListener(new RecommendGoodsClickListener(this, item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageIv;
        public TextView nameTv;
        public TextView pointTv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.image_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            pointTv = itemView.findViewById(R.id.point_tv);
        }
    }
}
