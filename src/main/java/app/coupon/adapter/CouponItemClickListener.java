/*
 * Handles clicks on one coupon row. In onBeforeClick, a tap on the explain title toggles the
 * description between shown and hidden and swaps the title's arrow. In onDebouncedClick, a tap on
 * the use button navigates to the main screen's card-sending tab. Taps on other views do nothing.
 */
package app.coupon.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.MyCouponAdapter;

import app.order.model.Coupon;
import app.ui.debounce.DebouncedClickListener;

public class CouponItemClickListener extends DebouncedClickListener {
    public final MyCouponAdapter.ViewHolder holder;
    public final Coupon item;

    /**
     * The adapter argument is not stored.
     */
    public CouponItemClickListener(MyCouponAdapter adapter, MyCouponAdapter.ViewHolder holder, Coupon item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onBeforeClick(View v) {
        if (v == holder.explainTitle) {
            // The expanded flag lives on the Coupon item, not the view, and decides which way this
            // tap flips it. Expanded rows collapse with a down arrow; collapsed rows expand with
            // an up arrow.
            if (item.isExpand()) {
                item.setExpand(false);
                holder.explainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.favour_ic_filter_down, 0);
                holder.explainTv.setVisibility(View.GONE);
            } else {
                item.setExpand(true);
                holder.explainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.coupon_ic_arrow_up, 0);
                holder.explainTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDebouncedClick(View v) {
        // Only the use button navigates. The tab is sent as the SEND_CARD tab's string value in
        // the "position" extra.
        if (v == holder.useBtn) {
            // 立即使用按钮点击后事件，跳转到主界面，显示发卡界面
            ARouter.getInstance()
                    .build("/main/home")
                    .withString("position", MainActivity.Tab.SEND_CARD.getStringValue())
                    .navigation();
        }
    }
}
