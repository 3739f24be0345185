/*
 * Binds flash-sale goods cards in a finite list: image, name, discount price, and a struck-through
 * original price that is shown only when it is positive and differs from the discount. The buy
 * button and the whole card share one click listener, built on each bind from the item.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;
import app.favour.star.listener.StarShopCardClickListener;
import app.net.CommonUtils;
import app.order.model.CelebrityDetail;
import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseListAdapter2;

import java.util.List;

public class StarShopCardAdapter extends BaseListAdapter2 {
    public StarShopCardAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The item is read straight by i with no modulo, so i must be a valid index into items.
        CelebrityDetail.GoodsGroup.FlashGoods item = (CelebrityDetail.GoodsGroup.FlashGoods) items.get(i);
        if (item != null) {
            CommonUtils.loadImage(context, item.getCover_img(), holder.goodsIv, R.mipmap.default_image);
            holder.nameTv.setText(item.getName());

            // Prices arrive in cents
            float discountPrice = CommonUtils.parseFloat(item.getDiscount_price()) / 100f;
            // A value of 1990 becomes 19.9. If parseFloat cannot parse a value, the price shown
            // depends on its fallback.
            float originalPrice = CommonUtils.parseFloat(item.getOriginal_price()) / 100f;
            // The discount price is shown on every bind, prefixed with ¥ and formatted by
            // CommonUtils.formatDecimal.
            holder.priceTv.setText(String.format("¥%s", CommonUtils.formatDecimal(discountPrice)));
            // The strike-through is applied on every bind, whether or not the label ends up
            // visible.
            CommonUtils.setStrikeThrough(holder.originalPriceTv);
            // Example: discount 1990 and original 2990 become 19.9 and 29.9, so the label shows.
            // An original of 0, or one equal to the discount, hides it.
            if (originalPrice > 0 && originalPrice != discountPrice) {
                holder.originalPriceTv.setVisibility(View.VISIBLE);
                holder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatDecimal(originalPrice)));
            } else {
                holder.originalPriceTv.setVisibility(View.GONE);
            }

            // One listener instance serves both the buy button and the card, so both taps act the
            // same.
            StarShopCardClickListener shopCardClickListener = new StarShopCardClickListener(this, item);
            holder.buyBtn.setOnClickListener(shopCardClickListener);
            holder.itemView.setOnClickListener(shopCardClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_star_shop_card;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        public ImageView goodsIv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.tv_price)
        public TextView priceTv;
        @BindView(R.id.tv_original_price)
        public TextView originalPriceTv;
        /**
         * Declared as TextView, matching the type checked when the view is looked up.
         */
        @BindView(R.id.btn_buy)
        public TextView buyBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
