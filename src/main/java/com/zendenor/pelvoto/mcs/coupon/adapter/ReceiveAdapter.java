/*
 * Shows one row per coupon that can be claimed, where the stock and the user's claim count decide
 * the state of the operation button. bindContentItem reads the CouponInfo at a position from the
 * inherited items list. It writes the name, scope label, remaining stock, button text and style,
 * amount, minimum-spend line and validity text. It then attaches a ReceiveItemClickListener, built
 * from this adapter, the holder and the coupon, to the button and the explain title.
 * OnReceiveListener declares a callback that takes a coupon id; the public listener field holds
 * one.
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
import app.order.model.CouponInfo;
import app.coupon.adapter.ReceiveItemClickListener;

import java.util.List;

public class ReceiveAdapter extends BaseItemClickAdapter {

    /**
     * Public and assigned from outside. It starts null, so any code that reads it must allow for
     * no listener having been set.
     */
    public OnReceiveListener listener;

    public ReceiveAdapter(Context context, List dataset) {
        super(context, dataset);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item_receive;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CouponInfo coupon = (CouponInfo) this.items.get(position);
        if (coupon != null) {
            holder.nameTv.setText(coupon.getName());

            String scope_name = coupon.getScope_name();
            int isScope = coupon.getScope();
            if (isScope == 2)
                holder.typeTv.setText(String.format("仅限%s", scope_name));
            else if (isScope == 3 || isScope == 4)
                holder.typeTv.setText(String.format("限%s", scope_name));
            else
                holder.typeTv.setText(scope_name);

            // Every branch below sets the enabled state, text, text colour and background of
            // operationBtn, so a reused row never keeps the previous coupon's button state.
            int stock = coupon.getStock();
            if (stock > 0) {
                holder.residueTv.setVisibility(View.VISIBLE);
                // The stock count is an int passed to %s, so 5 prints as 剩余5张.
                holder.residueTv.setText(String.format("剩余%s张", coupon.getStock()));

                int limits = coupon.getLimits();   // 允许领取的数量，为0不限制
                int receiveNumber = coupon.getGet_num();   // 已领取的数量
                // With a cap, for example limits 3: get_num 0 gives 点击领取, 1 or 2 gives 继续领取, and 3
                // or more disables the button as 已领取 in white on the light red background.
                if (limits > 0) {
                    if (receiveNumber == 0) {  // 未领取过
                        holder.operationBtn.setEnabled(true);
                        holder.operationBtn.setText("点击领取");
                        holder.operationBtn.setTextColor(getColor(R.color.home_text_gray));
                        holder.operationBtn.setBackgroundResource(R.drawable.coupon_btn_receive);
                    } else if (receiveNumber < limits) {     // 已领取但未达上限
                        holder.operationBtn.setEnabled(true);
                        holder.operationBtn.setText("继续领取");
                        holder.operationBtn.setTextColor(getColor(R.color.home_text_gray));
                        holder.operationBtn.setBackgroundResource(R.drawable.coupon_btn_receive);
                    } else {  // 已达领取上限，置灰
                        holder.operationBtn.setEnabled(false);
                        holder.operationBtn.setText("已领取");
                        holder.operationBtn.setTextColor(getColor(R.color.home_text_white));
                        holder.operationBtn.setBackgroundResource(R.drawable.home_btn_red_light);
                    }
                } else {  // 不限领取数量
                    // Without a cap, the claim count never disables the button; only the label
                    // changes between the first claim and further claims.
                    holder.operationBtn.setEnabled(true);
                    holder.operationBtn.setTextColor(getColor(R.color.home_text_gray));
                    holder.operationBtn.setBackgroundResource(R.drawable.coupon_btn_receive);
                    if (receiveNumber == 0) {
                        holder.operationBtn.setText("点击领取");
                    } else {
                        holder.operationBtn.setText("继续领取");
                    }
                }
            } else {    // 库存为0，置灰
                // Reached when stock is zero or negative. The remaining count is hidden and the
                // button is disabled whatever the claim count.
                holder.residueTv.setVisibility(View.GONE);
                holder.operationBtn.setEnabled(false);
                holder.operationBtn.setText("已抢光");
                holder.operationBtn.setTextColor(getColor(R.color.home_text_white));
                holder.operationBtn.setBackgroundResource(R.drawable.home_btn_red_light);
            }

            SpannableString spannableString = CommonUtils.relativeSizeSpan(String.format("¥%s", CommonUtils.formatMoney(coupon.getMoney())),
                    0.53F,
                    0,
                    1);
            holder.numberTv.setText(spannableString);

            // Same minimum-spend rule as the other lists: a value above zero shows 满X可用, otherwise
            // the line is GONE.
            if (CommonUtils.parseFloat(coupon.getAt_least()) > 0) {
                holder.limitTv.setVisibility(View.VISIBLE);
                holder.limitTv.setText(String.format("满%s可用", CommonUtils.formatMoney(coupon.getAt_least())));
            } else
                holder.limitTv.setVisibility(View.GONE);

            holder.explainTv.setText(String.format("有效期：%s ~ %s\n%s", coupon.getStart_time(), coupon.getEnd_time(), coupon.getRemark()));

            // Built on each bind so the click handler sees this row's CouponInfo. The button and
            // the explain title share it, which replaces the listeners from the holder's earlier
            // binding.
            View.OnClickListener clickListener = new ReceiveItemClickListener(this, holder, coupon);
            holder.operationBtn.setOnClickListener(clickListener);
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

        @BindView(R.id.coupon_operation_btn)
        public Button operationBtn;

        @BindView(R.id.coupon_residue_tv)
        public TextView residueTv;

        @BindView(R.id.coupon_explain_title)
        public TextView explainTitle;

        @BindView(R.id.coupon_explain_tv)
        public TextView explainTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for a claim request, with the coupon identified by its id as a String.
     */
    public interface OnReceiveListener {

        void onReceive(String id);

    }

}
