/*
 * Adapter for points-mall item cards. getLayoutId names the row layout, and onCreateViewHolder
 * wraps each row view in a ViewHolder whose four views ButterKnife binds. bindContentItem fills a
 * row from the ExchangeGoods at its position and gives it a click listener built from this adapter
 * and that item. Items in stock show at full opacity with the remaining count; sold-out items are
 * dimmed.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.order.model.ExchangeGoods;
import app.point.list.MallGoodsClickListener;

import java.util.List;

public class MallGoodsAdapter extends BaseItemClickAdapter {

    public MallGoodsAdapter(Context context, List<ExchangeGoods> items) {
        super(context, items);
        // Turns on the base adapter's footer row, where the paging layout shows its load state;
        // each row sets its own click listener in bindContentItem.
        this.hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_iv)
        public ImageView imageIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.point_tv)
        public TextView pointTv;
        @BindView(R.id.residue_tv)
        public TextView residueTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Reapplied on every bind because rows are recycled; 8 is passed through dpToFloat before
        // use.
        CommonUtils.setCornerRadius(holder.itemView, dpToFloat(8f));

        ExchangeGoods item = (ExchangeGoods) items.get(position);
        // A null entry returns before any text is set, so a recycled row keeps what its previous
        // item bound, including its old click listener.
        if (item == null) return;

        CommonUtils.loadImage(context, item.getCover_img(), holder.imageIv, R.mipmap.placeholder_square_small);
        holder.nameTv.setText(item.getName());
        holder.pointTv.setText(String.valueOf(item.getIntegral()));

        int stock = item.getStock();
        // Zero or negative stock counts as sold out. Stock 5 gives alpha 1, the risk colour and
        // 剩余5件; stock 0 gives alpha 0.5, the primary colour and 已兑光.
        if (stock > 0) {
            holder.itemView.setAlpha(1f);
            holder.pointTv.setTextColor(getColor(R.color.text_risk));
            holder.residueTv.setText(String.format("剩余%s件", stock));
        } else {
            holder.itemView.setAlpha(0.5f);
            holder.pointTv.setTextColor(getColor(R.color.text_primary));
            holder.residueTv.setText("已兑光");
        }

        // A new listener is set on each bind, so a recycled row clicks through to its current
        // item; sold-out rows stay clickable.
        holder.itemView.setOnClickListener(new MallGoodsClickListener(this, item));
    }

}
