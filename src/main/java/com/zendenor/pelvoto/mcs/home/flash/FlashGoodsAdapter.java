/*
 * Lists flash-sale goods in a RecyclerView. Each row is inflated from item_flash_good and wrapped
 * in a ViewHolder whose fields ButterKnife binds by id. bindItem reads the goods at each position
 * from the base class's items, fills the image, text and prices, and attaches a
 * FlashGoodsClickListener to the buy button.
 */
package com.zendenor.pelvoto.mcs.home.flash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.order.model.FlashGoods;
import app.flash.ui.FlashGoodsClickListener;

import java.util.List;

public class FlashGoodsAdapter extends BaseListAdapter2<FlashGoods, FlashGoodsAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        public ImageView goodsIv;

        @BindView(R.id.text_name)
        public TextView nameTv;

        @BindView(R.id.text_describe)
        public TextView describeTv;

        @BindView(R.id.text_price)
        public TextView priceTv;

        @BindView(R.id.text_original_price)
        public TextView originalPriceTv;

        @BindView(R.id.btnBuy)
        public TextView buyBtn;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before bindItem first uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }

     public interface OnItemClickListener {
        void onItemClick(int position, FlashGoods goods);
    }

    public OnItemClickListener clickListener;

    public FlashGoodsAdapter(Context context, List<FlashGoods> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_flash_good;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        FlashGoods goods = items.get(position);
        // A null item returns early, so a reused row keeps the previous item's image and text.
        if (goods == null) return;

        CommonUtils.loadImage(context, goods.getHumbnail_img(), viewHolder.goodsIv, R.mipmap.ic_img_loading_holder);
        viewHolder.nameTv.setText(goods.getName());
        viewHolder.describeTv.setText(goods.getComment());

        // Both prices are divided by 100. Example: a parsed 2500 is shown as formatPrice(25.0).
        float price = CommonUtils.parseFloat(goods.getDiscount_price()) / 100f;
        float originalPrice = CommonUtils.parseFloat(goods.getOriginal_price()) / 100f;

        viewHolder.priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
        // Applied again on every bind because rows are reused.
        CommonUtils.setStrikeThrough(viewHolder.originalPriceTv);
        // The original price is shown only when it is positive and differs from the discount
        // price. Example: 25.0 against 25.0 shows just one price.
        if (originalPrice > 0 && originalPrice != price) {
            viewHolder.originalPriceTv.setVisibility(View.VISIBLE);
            viewHolder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(originalPrice)));
        } else {
            viewHolder.originalPriceTv.setVisibility(View.GONE);
        }

        // The listener gets this adapter, the bound position and the goods. A new one replaces the
        // old on every bind, so it stays in step with the reused row.
        viewHolder.buyBtn.setOnClickListener(new FlashGoodsClickListener(this,position,goods));
    }

    @Override
    public ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
}
