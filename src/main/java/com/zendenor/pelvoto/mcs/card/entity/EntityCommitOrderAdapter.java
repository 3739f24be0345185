/*
 * Shows the goods of an order being submitted as rows, then one footer with the total, an optional
 * coupon section and the amount to pay. Prices arrive as numbers in hundredths; calculateTotal
 * sums them, and they are divided by 100 only for display. The coupon count and the applied
 * discount can arrive before or after the footer binds. updateCouponCount and applyCouponDiscount
 * store their arguments and write to the kept footerHolder if there is one, and onBindFooter
 * replays the stored values, so arrival order does not matter.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import ui.adapter.BaseItemClickAdapter;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 提交订单的adapter
 */
public class EntityCommitOrderAdapter extends BaseItemClickAdapter<PromotionActivity> {

    /**
     * Only types 1, 2, 3 and 7 give the footer a coupon section.
     */
    public int orderType;
    /**
     * When true, the coupon section stays hidden even for those order types.
     */
    public boolean hideCoupon;
    /**
     * Holder of the last bound footer. It is null until onBindFooter first runs, and both coupon
     * methods skip all view work while it is null.
     */
    public FooterViewHolder footerHolder;
    // The last count of usable coupons (-1 before it arrives), shown again when the footer binds.
    public int couponCount = -1;
    // The last coupon applied, shown again when the footer binds.
    public boolean couponApplied;
    /**
     * Discount in hundredths and recommend flag of the last applied coupon, replayed by
     * onBindFooter.
     */
    public float appliedDiscount;
    public boolean appliedRecommend;

    /**
     * Read at click time, so it may be set or replaced after the footer binds.
     */
    public CouponClickListener couponClickListener;

    public EntityCommitOrderAdapter(Context context, int orderType, boolean hideCoupon, List<PromotionActivity> items) {
        super(context, items);
        // Turns on the footer row, whose layout and holder come from getFooterLayoutId and
        // createFooterViewHolder.
        hasFooter = true;
        this.orderType = orderType;
        this.hideCoupon = hideCoupon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows with no selected SKU keep only the image and name; spec, count and price are
        // cleared for them.
        PromotionActivity item = items.get(position);
        SkuInfo skuInfo = item.getSelSku();
        String thumbnail = item.getHumbnail_img();
        // placeholder image resource
        CommonUtils.loadImage(context, thumbnail, viewHolder.goodsIv, R.mipmap.default_image);
        viewHolder.nameTv.setText(item.getName());
        if (skuInfo != null) {
            viewHolder.specTv.setText(skuInfo.getSku_name());

            viewHolder.numberTv.setText(String.format("×%s", skuInfo.getNumber()));

            // The discount price is in hundredths, so a value of 1250 becomes 12.5 before
            // formatting. This is the unit price; the count is shown separately and is not
            // multiplied in.
            float price = CommonUtils.parseFloat(skuInfo.getDiscount_price()) * 1f / 100;
            String priceFmt = CommonUtils.formatPrice(price);
            viewHolder.priceTv.setText(String.format("¥%s", priceFmt));
        } else {
            viewHolder.specTv.setText("");
            viewHolder.numberTv.setText("");
            viewHolder.priceTv.setText("");
        }
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is kept so applyCouponDiscount and updateCouponCount can reach it; a
        // count that arrived before the first bind is shown here.
        footerHolder = (FooterViewHolder) holder;


        // calculateTotal is in hundredths, so a total of 2800 is formatted as 28.0.
        String totalFmt = CommonUtils.formatPrice(calculateTotal() * 1f / 100);
        footerHolder.totalTv.setText(String.format("¥%s", totalFmt));
        boolean hasCoupon = false;
        if (orderType == 1 || orderType == 2 || orderType == 3 || orderType == 7) {
            hasCoupon = true;
        }

        // The rule is added or removed on every bind because RecyclerView reuses holders, so a
        // rule left from an earlier bind that showed coupons must be cleared.
        RelativeLayout.LayoutParams totalTitleParams = (RelativeLayout.LayoutParams) footerHolder.totalTitle.getLayoutParams();
        if (hasCoupon && !hideCoupon) {
            //显示优惠券信息
            totalTitleParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            footerHolder.couponLayout.setVisibility(View.VISIBLE);
            footerHolder.iconTv.setVisibility(View.GONE);
            // This clears any coupon text left from an earlier bind. The pay amount equals the
            // total until a discount is applied; the last count and applied coupon show again.
            footerHolder.couponNumberTv.setText("");
            footerHolder.payTv.setText(String.format("¥%s", totalFmt));
            // Both replays run after couponLayout is made visible, since each method checks that
            // visibility. The count runs first, so an applied discount then overwrites the coupon
            // text.
            if (couponCount >= 0) {
                updateCouponCount(couponCount);
            }
            if (couponApplied) {
                applyCouponDiscount(appliedDiscount, appliedRecommend);
            }
            // Clicks are debounced, and setting the listener on each bind replaces the previous
            // one.
            footerHolder.couponNumberTv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (couponClickListener != null) {
                        couponClickListener.onCouponClick();
                    }
                }
            });
        } else {
            //不显示优惠券信息
            totalTitleParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            footerHolder.couponLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // item layout
        return R.layout.card_item_commit_goods;
    }

    @Override
    public int getFooterLayoutId() {
        // footer layout
        return R.layout.card_item_commit_footer;
    }

    /**
     * Sums discount price times count over rows that have a selected SKU, in hundredths; rows
     * without one add nothing. For prices 1250 × 2 and 300 × 1 the result is 2800. An empty list
     * gives 0.
     */
    public final float calculateTotal() {
        if (CommonUtils.isListEmpty(items)) {
            return 0f;
        }
        float total = 0f;
        for (PromotionActivity item : items) {
            SkuInfo skuInfo = item.getSelSku();
            if (skuInfo != null) {
                total += CommonUtils.parseFloat(skuInfo.getDiscount_price()) * skuInfo.getNumber();
            }
        }
        return total;
    }

    /**
     * The coupon is stored before the null check, so a call that comes before the first footer
     * bind is still shown by onBindFooter. Nothing is drawn while the coupon section is hidden.
     * The pay amount is total minus discount, floored at zero: a total of 2800 with discount 500
     * shows 23.0, and with discount 3000 shows 0.
     */
    public void applyCouponDiscount(float couponDiscount, boolean recommend) {
        couponApplied = true;
        appliedDiscount = couponDiscount;
        appliedRecommend = recommend;
        if (footerHolder != null) {
            //显示优惠券信息
            if (footerHolder.couponLayout.getVisibility() == View.VISIBLE) {
                footerHolder.iconTv.setVisibility(recommend ? View.VISIBLE : View.GONE);

                String numberFmt = CommonUtils.formatPrice(couponDiscount * 1f / 100);
                footerHolder.couponNumberTv.setText(String.format("-¥%s", numberFmt));

                float current = calculateTotal() - couponDiscount;
                if (current < 0f) {
                    current = 0f;
                }
                numberFmt = CommonUtils.formatPrice(current * 1f / 100);
                footerHolder.payTv.setText(String.format("¥%s", numberFmt));

            }
        }
    }

    /**
     * Stores the count for replay. If the footer is bound and its coupon section is visible, a
     * positive count is shown with an arrow, and zero or below shows the no-coupon text with no
     * drawable. The end drawable is cleared explicitly because the text view keeps its last one.
     */
    public void updateCouponCount(int couponCount) {
        this.couponCount = couponCount;
        if (footerHolder != null) {
            //显示优惠券信息
            if (footerHolder.couponLayout.getVisibility() == View.VISIBLE) {
                footerHolder.iconTv.setVisibility(View.GONE);
                if (couponCount > 0) {
                    footerHolder.couponNumberTv.setText(String.format("%s张可用", couponCount));
                    // arrow drawable at the end
                    footerHolder.couponNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.card_ic_arrow_right, 0);
                } else {
                    footerHolder.couponNumberTv.setText("无可用");
                    footerHolder.couponNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
    }


    /**
     * Holder for one goods row; ButterKnife.bind fills the annotated fields from itemView when the
     * holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.spec_tv)
        public TextView specTv;
        @BindView(R.id.number_tv)
        public TextView numberTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the footer row. After binding, the adapter keeps it in footerHolder so coupon
     * updates can reach its views.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_title)
        public TextView totalTitle;
        @BindView(R.id.total_tv)
        public TextView totalTv;


        @BindView(R.id.coupon_layout)
        public View couponLayout;

        @BindView(R.id.icon_tv)
        public TextView iconTv;
        @BindView(R.id.coupon_number_tv)
        public TextView couponNumberTv;

        @BindView(R.id.pay_tv)
        public TextView payTv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback for taps on the coupon text in the footer.
     */
    public interface CouponClickListener {
        void onCouponClick();
    }
}
