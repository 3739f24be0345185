/*
 * Lists the goods of a combination order, with one footer row summarising prices. The constructor
 * sets hasFooter, and the overrides supply the item and footer layouts and holders.
 * bindContentItem fills each goods row from its GoodsDetail2, and onBindFooter computes totals
 * from all items plus the discounted price given at construction.
 */
package com.zendenor.pelvoto.mcs.home.combination;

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
import app.order.model.GoodsDetail2;

import java.util.List;

/**
 * C组合商品 - 提交订单 - 商品列表适配器
 */
public class CombinationCommitOrderAdapter extends BaseItemClickAdapter {

    /**
     * 价格
     */
    public String price;

    public CombinationCommitOrderAdapter(Context context, List<GoodsDetail2> data, String price) {
        super(context, data);
        this.hasFooter = true;
        this.price = price;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_combination_commit_order_goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.footer_order;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsDetail2 data = (GoodsDetail2) items.get(position);
        if (data != null) {
            CommonUtils.loadImage(context, data.getCover_img(), viewHolder.goodsIv, R.mipmap.default_image);
            viewHolder.nameTv.setText(data.getName());
            viewHolder.numberTv.setText(String.format("×%s", data.getNumber()));
            // original_price is parsed and divided by 100, so 1990 becomes 19.9 before
            // formatDecimal. This local string hides the price field.
            String price = String.format("¥%s",
                    CommonUtils.formatDecimal(CommonUtils.parseFloat(data.getOriginal_price())
                            /100f));
            viewHolder.priceTv.setText(price);
            // Type 1 goods have no spec line, and every other type shows its sku name. Both
            // branches set visibility because rows are recycled.
            if (data.getType() == 1) {
                viewHolder.specTv.setVisibility(View.GONE);
            } else {
                viewHolder.specTv.setVisibility(View.VISIBLE);
                viewHolder.specTv.setText(data.getSku_name());
            }
        }
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder holder, int position) {
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        // total sums original_price times number over every item. For example, 1990×2 + 500×1 =
        // 4480, shown as 44.8. With price 3000, the discount line shows the difference 1480
        // divided by 100, which is 14.8.
        float total = 0;
        for (GoodsDetail2 data : (List<GoodsDetail2>) items) {
            total += CommonUtils.parseFloat(data.getOriginal_price()) * data.getNumber();
        }
        viewHolder.totalTv.setText(String.format("¥%s", CommonUtils.formatDecimal(total/100f)));
        // The paid amount uses the price string passed to the constructor, not the item prices.
        viewHolder.realityTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
        viewHolder.discountsTv
                .setText(String.format(
                        "- ¥%s", CommonUtils.formatDecimal((total - CommonUtils.parseFloat(price))/100f)
                ));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 商品图片
         */
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        /**
         * 商品名称
         */
        @BindView(R.id.name_tv)
        public TextView nameTv;
        /**
         * 商品规格
         */
        @BindView(R.id.spec_tv)
        public TextView specTv;
        /**
         * 商品购买数量
         */
        @BindView(R.id.number_tv)
        public TextView numberTv;
        /**
         * 商品原价
         */
        @BindView(R.id.price_tv)
        public TextView priceTv;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields above through the matching _ViewBinding
            // class and throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_tv)
        public TextView totalTv;
        @BindView(R.id.discounts_tv)
        public TextView discountsTv;
        @BindView(R.id.reality_tv)
        public TextView realityTv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
