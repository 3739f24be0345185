/*
 * Lists the order's goods as rows and adds a footer with the goods total, an optional coupon row
 * and the amount to pay. Row prices and totals are held in cents and shown in yuan after dividing
 * by 100. The footer holder is kept after binding so applyCoupon and showCouponCount can update it
 * directly. Both methods also store their input, so a later footer bind shows it again. The coupon
 * row shows only for certain order types when flag is false, and taps on it go to
 * couponClickListener.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.adapter.BaseItemClickAdapter;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import com.zendenor.pelvoto.mcs.R;
import app.order.model.GoodsDetail2;

import java.util.List;

public class ElectronicCommitOrderAdapter extends BaseItemClickAdapter<GoodsDetail2> {
    /**
     * The order type from the activity; together with flag it decides whether the coupon row
     * shows.
     */
    public int type;
    public boolean flag;
    public CouponClickListener couponClickListener;
    /**
     * Null until the footer first binds, and updates made before then are only stored.
     */
    public FooterViewHolder footerHolder;
    // The last count of usable coupons (-1 before it arrives), shown again when the footer binds.
    public int couponCount = -1;
    // The last coupon applied, shown again when the footer binds.
    public boolean couponApplied;
    /**
     * The discount and check state of the last applied coupon, replayed by onBindFooter when
     * couponApplied is true.
     */
    public float appliedMinus;
    public boolean appliedSelect;

    public ElectronicCommitOrderAdapter(Context context, int type, boolean flag, List<GoodsDetail2> goods) {
        super(context, goods);
        hasFooter = true;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_electronic_pay_goods_v2;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.item_electronic_pay_footer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder vh, int position) {
        ViewHolder h = (ViewHolder) vh;
        // Items are used without a null check, so the list must hold no null entries here.
        GoodsDetail2 goods = items.get(position);

        //显示商品图
        String imageUrl = goods.getHumbnail_img();
        CommonUtils.loadImage(context, imageUrl, h.goodsIv, R.drawable.default_long_img);

        //显示商品名称
        h.nameTv.setText(goods.getName());

        //显示商品数量
        h.numberTv.setText(String.format("×%s", goods.getNumber()));

        //显示商品价格
        String price = String.format("¥%s", CommonUtils.formatPrice(CommonUtils.parseFloat(goods.getDiscount_price()) / 100));
        h.priceTv.setText(price);
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder vh, int position) {
        // Kept so applyCoupon and showCouponCount can update the footer later; a count that
        // arrived before the first bind is shown here.
        footerHolder = (FooterViewHolder) vh;

        //显示商品总金额
        String price = String.format("¥%s", CommonUtils.formatPrice(getGoodsTotal() / 100));
        footerHolder.totalTv.setText(price);

        //是否显示优惠券功能
        boolean showCoupon = type == 1 || type == 2 || type == 3 || type == 7;
        //更新显示的UI
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerHolder.totalTitle.getLayoutParams();
        // Coupons show only for types 1, 2, 3 and 7 with flag false; the total title then aligns
        // to the parent start. Rebinding resets the coupon text to empty and pay to the goods
        // total, then shows the last coupon count and any applied coupon again.
        if (!showCoupon || flag) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            footerHolder.couponLayout.setVisibility(View.GONE);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            footerHolder.couponLayout.setVisibility(View.VISIBLE);
            footerHolder.iconTv.setVisibility(View.GONE);
            footerHolder.couponNumberTv.setText("");
            footerHolder.payTv.setText(price);
            // -1 means no count has arrived yet, so the row stays empty until showCouponCount is
            // called.
            if (couponCount >= 0) {
                showCouponCount(couponCount);
            }
            if (couponApplied) {
                // The applied coupon is replayed after the count, so its amount overwrites the
                // count text.
                applyCoupon(appliedMinus, appliedSelect);
            }

            //点击优惠券
            footerHolder.couponNumberTv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (couponClickListener != null) {
                        couponClickListener.onClick();
                    }
                }
            });
        }
    }

    //获取商品金额
    public final float getGoodsTotal() {
        // For example, "1500" × 2 plus "500" × 1 gives 3500 cents, and an empty list gives 0.
        if (CommonUtils.isEmpty(items)) {
            return 0f;
        }

        float total = 0f;
        for (GoodsDetail2 goods : items) {
            total += CommonUtils.parseFloat(goods.getDiscount_price()) * goods.getNumber();
        }
        return total;
    }

    //应用优惠券
    public void applyCoupon(float couponMinus, boolean select) {
        // The state is stored before the early returns so that a footer bound or rebound later
        // still shows this coupon.
        couponApplied = true;
        appliedMinus = couponMinus;
        appliedSelect = select;
        if (footerHolder == null) {
            return;
        }
        // When the coupon row is hidden the footer text is left untouched, and only the stored
        // state changes.
        if (footerHolder.couponLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        //显示优惠券的勾选状态
        footerHolder.iconTv.setVisibility(select ? View.VISIBLE : View.GONE);

        //显示优惠券金额（单位换算：分→元）
        footerHolder.couponNumberTv.setText(String.format("-¥%s", CommonUtils.formatPrice(couponMinus / 100)));

        //算出实际应支付金额（单位换算：分→元）
        float goodsTotal = getGoodsTotal();
        // The amount is clamped at 0: a 5000-cent coupon on a 3500-cent total pays 0, shown as 0
        // yuan.
        float payPrice = Math.max(goodsTotal - couponMinus, 0);
        footerHolder.payTv.setText(String.format("¥%s", CommonUtils.formatPrice(payPrice / 100)));
    }

    //显示优惠券信息
    public void showCouponCount(int number) {
        // Stored first for the same reason as in applyCoupon, so onBindFooter can show it again.
        couponCount = number;
        if (footerHolder == null) {
            return;
        }
        if (footerHolder.couponLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        // Showing a count hides the check icon, which matches the case where no coupon is chosen.
        footerHolder.iconTv.setVisibility(View.GONE);

        //显示可使用的优惠券信息
        if (number > 0) {
            footerHolder.couponNumberTv.setText(String.format("%s张可用", number));
            // The trailing arrow appears only when a coupon can be picked, and it is removed when
            // none can.
            footerHolder.couponNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_card_right_arrow, 0);
        } else {
            footerHolder.couponNumberTv.setText("无可用");
            footerHolder.couponNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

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

        public FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.number_tv)
        public TextView numberTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Called when the coupon row is tapped; the activity opens the coupon dialog through it.
     */
    public interface CouponClickListener {
        void onClick();
    }
}
