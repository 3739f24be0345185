/*
 * Shows one row per past coupon in a RecyclerView list, with labels and styling chosen by the
 * coupon's scope and status. getLayoutId names the row layout, and onCreateViewHolder wraps a row
 * view in a ViewHolder whose fields ButterKnife fills. bindContentItem takes the Coupon at a
 * position from the inherited items list and writes that holder's views. Because holders are
 * reused, for a non-null coupon each branch in bindContentItem sets the text or visibility of the
 * views it covers instead of relying on earlier state.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.dialog.DateUtils;
import app.net.CommonUtils;
import app.order.model.Coupon;

import java.util.List;

public class HistoryCouponAdapter extends BaseItemClickAdapter {

    public HistoryCouponAdapter(Context context, List dataset) {
        super(context, dataset);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item_history;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The list is expected to hold only Coupon objects. A null entry skips all updates, so the
        // row keeps whatever a previous bind put there.
        Coupon coupon = (Coupon) this.items.get(position);
        if (coupon != null) {
            holder.nameTv.setText(coupon.getName());
            String scope_name = coupon.getScope_name();
            int isScope = coupon.getScope();
            // Scope 2 gets the 仅限 prefix, scope 3 or 4 gets the shorter 限 prefix, and any other
            // value shows scope_name bare. For example, scope 3 with scope_name X gives 限X.
            if (isScope == 2)
                holder.typeTv.setText(String.format("仅限%s", scope_name));
            else if (isScope == 3 || isScope == 4)
                holder.typeTv.setText(String.format("限%s", scope_name));
            else
                holder.typeTv.setText(scope_name);

            // Status 2 shows the use date. use_time is in seconds, so it is multiplied by 1000L in
            // long arithmetic before formatting; for example, 1600000000 becomes 1600000000000 ms.
            // Status 3 shows the start and end values as given. Every other status clears the
            // text, so a reused row shows no old date.
            int couponStatus = coupon.getStatus();
            switch (couponStatus) {
                case 2:
                    holder.dateTv.setText(String.format("使用日期：%s", DateUtils.formatMillis(coupon.getUse_time() * 1000L, "yyyy.MM.dd")));
                    break;
                case 3:
                    holder.dateTv.setText(String.format("有效期：%s ~ %s", coupon.getStart_time(), coupon.getEnd_time()));
                    break;
                default:
                    holder.dateTv.setText("");
                    break;
            }

            SpannableString spannableString = CommonUtils.relativeSizeSpan(String.format("¥%s", CommonUtils.formatMoney(coupon.getMoney())),
                    0.53F,
                    0,
                    1);
            holder.numberTv.setText(spannableString);

            // A minimum-spend value that parses above zero shows the 满X可用 line. Zero or less hides
            // it with GONE, so it takes no room in the row.
            if (CommonUtils.parseFloat(coupon.getAt_least()) > 0) {
                holder.limitTv.setVisibility(View.VISIBLE);
                holder.limitTv.setText(String.format("满%s可用", CommonUtils.formatMoney(coupon.getAt_least())));
            } else
                holder.limitTv.setVisibility(View.GONE);

            // Status 2 uses red name and limit text, a #F97D68 amount and the used stamp. Status 3
            // turns all three blue and shows the expired stamp. Other statuses use a red name, the
            // #F97D68 amount and hide the stamp.
            switch (couponStatus) {
                case 2:
                    holder.nameTv.setTextColor(getColor(R.color.my7_text_red));
                    holder.numberTv.setTextColor(Color.parseColor("#F97D68"));
                    holder.limitTv.setTextColor(getColor(R.color.my7_text_red));
                    holder.statusIv.setVisibility(View.VISIBLE);
                    holder.statusIv.setImageResource(R.mipmap.coupon_stamp_used);
                    break;
                case 3:
                    holder.nameTv.setTextColor(getColor(R.color.home_text_blue));
                    holder.numberTv.setTextColor(getColor(R.color.home_text_blue));
                    holder.limitTv.setTextColor(getColor(R.color.home_text_blue));
                    holder.statusIv.setVisibility(View.VISIBLE);
                    holder.statusIv.setImageResource(R.mipmap.coupon_stamp_expired);
                    break;
                default:
                    holder.nameTv.setTextColor(getColor(R.color.my7_text_red));
                    holder.numberTv.setTextColor(Color.parseColor("#F97D68"));
                    holder.statusIv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_name_tv)
        public TextView nameTv;

        @BindView(R.id.coupon_type_tv)
        public TextView typeTv;

        @BindView(R.id.coupon_date_tv)
        public TextView dateTv;

        @BindView(R.id.coupon_number_tv)
        public TextView numberTv;

        @BindView(R.id.coupon_limit_tv)
        public TextView limitTv;

        @BindView(R.id.coupon_status_iv)
        public ImageView statusIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
