/*
 * Shows one row per coupon the user holds, with a use button and an explain title that both lead
 * to the same click handler. onCreateViewHolder wraps a row view in a ViewHolder filled by
 * ButterKnife. bindContentItem reads the Coupon at a position from the inherited items list and
 * writes the name, scope label, amount, minimum-spend line and validity text. It then attaches a
 * CouponItemClickListener built from this adapter, the holder and the coupon.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.order.model.Coupon;
import app.coupon.adapter.CouponItemClickListener;

import java.util.List;

public class MyCouponAdapter extends BaseItemClickAdapter {

    public MyCouponAdapter(Context context, List dataset) {
        super(context, dataset);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item_my;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Coupon coupon = (Coupon) this.items.get(position);
        if (coupon != null) {
            holder.nameTv.setText(coupon.getName());

            String scope_name = coupon.getScope_name();
            int isScope = coupon.getScope();
            // Same scope rule as the history list: 2 adds 仅限, 3 or 4 adds 限, and anything else
            // shows scope_name alone.
            if (isScope == 2)
                holder.typeTv.setText(String.format("仅限%s", scope_name));
            else if (isScope == 3 || isScope == 4)
                holder.typeTv.setText(String.format("限%s", scope_name));
            else
                holder.typeTv.setText(scope_name);

            SpannableString spannableString = CommonUtils.relativeSizeSpan(String.format("¥%s", CommonUtils.formatMoney(coupon.getMoney())),
                    0.53F,
                    0,
                    1);
            holder.numberTv.setText(spannableString);

            if (CommonUtils.parseFloat(coupon.getAt_least()) > 0) {
                holder.limitTv.setVisibility(View.VISIBLE);
                holder.limitTv.setText(String.format("满%s可用", CommonUtils.formatMoney(coupon.getAt_least())));
            } else
                holder.limitTv.setVisibility(View.GONE);

            // The validity range and the remark share one view on two lines. For example, start A,
            // end B and remark R give 有效期：A ~ B, then R on the next line.
            holder.explainTv.setText(String.format("有效期：%s ~ %s\n%s", coupon.getStart_time(), coupon.getEnd_time(), coupon.getRemark()));

            // A new listener is built on every bind so it carries this position's coupon.
            // Assigning it to both views replaces any listener left from the holder's previous
            // coupon.
            View.OnClickListener clickListener = new CouponItemClickListener(this, holder, coupon);
            holder.useBtn.setOnClickListener(clickListener);
            holder.explainTitle.setOnClickListener(clickListener);

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_name_tv)
        public TextView nameTv;

        @BindView(R.id.coupon_type_tv)
        public TextView typeTv;

        @BindView(R.id.coupon_number_tv)
        public TextView numberTv;

        @BindView(R.id.coupon_limit_tv)
        public TextView limitTv;

        @BindView(R.id.coupon_use_btn)
        public Button useBtn;

        @BindView(R.id.coupon_explain_title)
        public TextView explainTitle;

        @BindView(R.id.coupon_explain_tv)
        public TextView explainTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
