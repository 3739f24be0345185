/*
 * Lists the cart items being ordered, one row each with image, name, spec, quantity and unit
 * price, followed by a footer with the goods total, the coupon text and the pay total. Prices are
 * strings in hundredths, parsed and divided by 100 before formatting. Coupon updates from the
 * activity go through showCouponCount and applyCouponDiscount, which store their values and draw
 * them only once a footer has been bound. onBindFooter redraws the footer from the items and then
 * replays the stored values. Taps on the footer coupon text call couponClickListener.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.entity.EntityCommitOrderAdapter;

import ui.adapter.BaseItemClickAdapter;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.order.model.OrderGroup;

import java.util.List;

public class CommitOrderAdapter extends BaseItemClickAdapter<OrderGroup.CartItem> {
    public EntityCommitOrderAdapter.CouponClickListener couponClickListener;
    /**
     * The last footer holder bound; it is null until onBindFooter runs, and until then both coupon
     * methods only store their values.
     */
    public FooterViewHolder footer;
    // The last count of usable coupons (-1 before it arrives), shown again when the footer binds.
    public int couponCount = -1;
    // The last coupon discount applied, shown again when the footer binds.
    private boolean couponApplied;
    private float couponMoney;
    private boolean couponFlag;

    {
        // Turns on the footer row that is built from getFooterLayoutId and createFooterViewHolder.
        hasFooter = true;
    }

    public CommitOrderAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_item_commit_goods;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.card_item_commit_footer;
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
    public void bindContentItem(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        OrderGroup.CartItem item = items.get(position);
        // 商品图
        String icon = item.getHumbnail_img();
        CommonUtils.loadImage(context, icon, holder.goodsIv, R.mipmap.default_image);
        // 标题
        holder.nameTv.setText(item.getName());
        // 规格
        holder.specTv.setText(item.getSku_name());
        // 商品数量
        holder.numberTv.setText(String.format("×%s", item.getAmount()));
        // 商品金额
        String price = String.format("¥%s", CommonUtils.formatPrice(CommonUtils.parseFloat(item.getDiscount_price()) / 100));
        // Shows the unit discount price, not price × amount: "1999" displays formatPrice(19.99).
        holder.priceTv.setText(price);
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder h, int position) {
        // The footer is kept for applyCouponDiscount and showCouponCount; a count that arrived
        // before the first bind is shown here.
        footer = (FooterViewHolder) h;
        // Sums unit discount price times amount in hundredths; items "500"×2 and "300"×1 give
        // 1300, shown as formatPrice(13).
        float total = 0;
        for (OrderGroup.CartItem item : items) {
            total += CommonUtils.parseFloat(item.getDiscount_price()) * item.getAmount();
        }
        // 商品合计
        String price = String.format("¥%s", CommonUtils.formatPrice(total / 100));
        footer.totalTv.setText(price);
        ((RelativeLayout.LayoutParams) footer.totalTitle.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
        // Must be visible before the replays below, because applyCouponDiscount and
        // showCouponCount return early while couponLayout is hidden.
        footer.couponLayout.setVisibility(View.VISIBLE);
        // 选中标识
        footer.iconTv.setVisibility(View.GONE);
        // Each rebind of the footer resets the coupon text and the pay total to the undiscounted
        // sum, then shows the last coupon count and any applied coupon again.
        footer.couponNumberTv.setText("");
        footer.payTv.setText(price);
        // The count is replayed before the discount because showCouponCount hides iconTv, and
        // applyCouponDiscount then sets it again for an applied coupon.
        if (couponCount >= 0) {
            showCouponCount(couponCount);
        }
        if (couponApplied) {
            applyCouponDiscount(couponMoney, couponFlag);
        }
        // 显示优惠券选择面板
        footer.couponNumberTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EntityCommitOrderAdapter.CouponClickListener listener = couponClickListener;
                if (listener != null) {
                    listener.onCouponClick();
                }
            }
        });
    }

    // 优惠券
    public void applyCouponDiscount(float money, boolean flag) {
        // The values are stored before the early return so that a later onBindFooter can replay
        // them.
        couponApplied = true;
        couponMoney = money;
        couponFlag = flag;
        if (footer == null || footer.couponLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        // 选中标识
        footer.iconTv.setVisibility(flag ? View.VISIBLE : View.GONE);
        // 优惠券
        footer.couponNumberTv.setText(String.format("-¥%s", CommonUtils.formatPrice(money / 100)));
        // 商品合计
        float total = 0;
        // This is the same sum that onBindFooter shows as the goods total.
        if (!CommonUtils.isEmpty(items)) {
            for (OrderGroup.CartItem item : items) {
                total += CommonUtils.parseFloat(item.getDiscount_price()) * item.getAmount();
            }
        }
        // The pay total is clamped at zero: a total of 1000 with money 1500 shows formatPrice(0),
        // not a negative amount.
        String price = String.format("¥%s", CommonUtils.formatPrice(Math.max(total - money, 0) / 100));
        footer.payTv.setText(price);
    }

    // 优惠券数量
    public void showCouponCount(int count) {
        couponCount = count;
        if (footer == null || footer.couponLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        // 选中标识
        footer.iconTv.setVisibility(View.GONE);
        // A count of 0 or below shows 无可用 with no arrow; a positive count shows the number with a
        // right arrow.
        if (count > 0) {
            // 优惠券
            footer.couponNumberTv.setText(String.format("%s张可用", count));
            footer.couponNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.card_ic_arrow_right, 0);
        } else {
            // 优惠券
            footer.couponNumberTv.setText("无可用");
            footer.couponNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.number_tv)
        public TextView numberTv;
        @BindView(R.id.spec_tv)
        public TextView specTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields above from this row's view.
            ButterKnife.bind(this, view);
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

        public FooterViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the footer's @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
