/*
 * Shows a list of CommitItem coupons in two row styles chosen by selectable. In selectable mode
 * each row has a checkbox, and the rows act as a single-choice group: checkedPosition tracks the
 * chosen row. Checking a row clears the previous choice in its model and redraws that row, then
 * tells checkedListener. In the other style, each row hides the checkbox and shows why the coupon
 * cannot be used. The base adapter creates holders through onCreateViewHolder and fills them
 * through bindItem.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.model.CommitItem;
import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;

import java.util.List;

public class SelectCouponAdapter extends BaseListAdapter2<CommitItem, RecyclerView.ViewHolder> {

    /**
     * May be null, in which case a new choice is only stored and not reported.
     */
    public OnCouponCheckedListener checkedListener;
    /**
     * Chooses the row style for every row at once.
     */
    public boolean selectable;
    // -1 while no coupon is checked
    public int checkedPosition = -1;

    public SelectCouponAdapter(Context context, boolean selectable, List<CommitItem> items) {

        super(context, items);
        this.selectable = selectable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {

        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        CommitItem commitItem = items.get(position);
        // A null item returns early, so the recycled holder keeps whatever it showed for its last
        // item.
        if (commitItem == null) return;

        holder.nameTv.setText(commitItem.getName());

        String scopeName = commitItem.getScope_name();
        // Scope 2 gets the "only for" prefix and scopes 3 and 4 the shorter "limited to" prefix;
        // any other value shows the scope name alone.
        switch (commitItem.getScope()) {
            case 2:
                holder.typeTv.setText(String.format("仅限%s", scopeName));
                break;
            case 3:
            case 4:
                holder.typeTv.setText(String.format("限%s", scopeName));
                break;
            default:
                holder.typeTv.setText(scopeName);
        }

        holder.dateTv.setText(String.format("有效期：%s ~ %s", commitItem.getStart_time(), commitItem.getEnd_time()));

        // The span range 0 to 1, with factor 0.53, covers just the leading ¥ character of the
        // formatted amount.
        SpannableString numberText = CommonUtils.relativeSizeSpan(String.format("¥%s", CommonUtils.formatMoney(commitItem.getMoney())), 0.53f, 0, 1);
        holder.numberTv.setText(numberText);

        float limit = CommonUtils.parseFloat(commitItem.getAt_least());

        // A minimum spend of 0 or less hides the limit line; a positive one shows the formatted
        // amount.
        if (limit > 0) {

            holder.limitTv.setVisibility(View.VISIBLE);
            holder.limitTv.setText(String.format("满%s可用", CommonUtils.formatMoney(commitItem.getAt_least())));
        } else {
            holder.limitTv.setVisibility(View.GONE);
        }

        if (commitItem.getStatus() == 1) {

            holder.nameTv.setTextColor(getColor(R.color.my7_text_red));
            holder.numberTv.setTextColor(Color.parseColor("#F97D68"));

        } else {
            holder.nameTv.setTextColor(getColor(R.color.home_text_blue));
            holder.numberTv.setTextColor(getColor(R.color.home_text_blue));
        }

        if (selectable) {

            holder.nameTv.setTextColor(getColor(R.color.my7_text_red));
            holder.numberTv.setTextColor(Color.parseColor("#F97D68"));
            holder.limitTv.setTextColor(getColor(R.color.my7_text_red));

            // Only the row at position 0 shows the max-discount label, which matches the
            // maxDiscounts flag sent to the listener.
            holder.maxDiscountsTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.explainTv.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.VISIBLE);

            // The listener is cleared while the checked state is restored, so binding does not
            // fire onCheckedChanged; it is then set again so a recycled row keeps its new position.
            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setChecked(commitItem.isChecked());
            holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(position, holder, buttonView, isChecked));
            // A coupon checked before any choice (the earlier choice passed in) is reported once,
            // as a tap on it would be.
            if (commitItem.isChecked() && checkedPosition == -1) {
                // This call sets checkedPosition, so it reports only the first pre-checked row
                // bound. For example, if items 2 and 5 both arrive checked, row 2 reports and sets
                // checkedPosition to 2, and row 5's check then fails.
                onCheckedChanged(position, holder, holder.checkbox, true);
            }

        } else {

            holder.nameTv.setTextColor(getColor(R.color.home_text_blue));
            holder.numberTv.setTextColor(getColor(R.color.home_text_blue));
            holder.limitTv.setTextColor(getColor(R.color.home_text_blue));

            holder.explainTv.setVisibility(View.VISIBLE);
            // The color range 0 to 5 covers the five-character reason label and stops before the
            // colon and the cause text.
            SpannableString explain = CommonUtils.colorSpan(String.format("不可用原因：%s", commitItem.getCause()), getColor(R.color.home_text_orange), 0, 5);
            holder.explainTv.setText(explain);

            // With the checkbox hidden, no listener is set on this row.
            holder.checkbox.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps from the row listener and the one report made from bindItem. A check moves
     * checkedPosition to this row and marks its item. It then clears the old item and redraws only
     * that row, because the tapped checkbox already shows its new state.
     */
    @SensorsDataInstrumented
    public void onCheckedChanged(int position, ViewHolder holder, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {

            int oldPos = checkedPosition;
            this.checkedPosition = position;
            items.get(position).setChecked(true);

            if (oldPos != -1) {

                CommitItem commitItem = getItem(oldPos);
                commitItem.setChecked(false);
                // Writing the item back keeps items and the model flag in step before the old
                // row is redrawn.
                items.set(oldPos, commitItem);
                // Rebinding the old row restores its checkbox from the now-false flag while the
                // listener is detached.
                notifyItemRangeChanged(oldPos, 1);
            }

            if (checkedListener != null) {
                // maxDiscounts is true only when the chosen row is at position 0.
                checkedListener.onItemChecked(position, items.get(position), position == 0);
            }

        } else {
            // the checked coupon cannot be unchecked by tapping it again
            if (position == checkedPosition) {
                holder.checkbox.setChecked(true);
            }
        }

        // The click is tracked on both branches, including the report made from bindItem.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    public int getLayoutId() {

        // The row layout whose ids the ViewHolder and its binding look up.
        return R.layout.coupon_item_select;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.number_tv)
        public TextView numberTv;
        @BindView(R.id.limit_tv)
        public TextView limitTv;
        @BindView(R.id.max_discounts_tv)
        public TextView maxDiscountsTv;
        @BindView(R.id.explain_tv)
        public TextView explainTv;
        @BindView(R.id.checkbox)
        public AppCompatCheckBox checkbox;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called once for each newly chosen coupon with its position, its item and whether it is the
     * first row.
     */
    public interface OnCouponCheckedListener {

        void onItemChecked(int position, CommitItem item, boolean maxDiscounts);
    }
}
