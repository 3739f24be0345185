/*
 * Binds each logistics step of a prize shipment into a timeline row. Each row gets the step's
 * time, status and remark. The row's position in the list picks the icon and which connector lines
 * are shown.
 */
package app.favour.raffle.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.dialog.DateUtils;
import app.net.CommonUtils;
import app.order.model.ShippingAddress;
import app.util.ActivityStack;

import java.util.List;

public class PrizeLogisticsAdapter extends BaseListAdapter<ShippingAddress.ShippingLogistics.LogisticsStep> {

    public PrizeLogisticsAdapter(Context ctx, List<ShippingAddress.ShippingLogistics.LogisticsStep> items) {
        super(ctx, items);
    }

    @Override
    public void bindView(int position, View v) {
        ShippingAddress.ShippingLogistics.LogisticsStep step = items.get(position);
        TextView timeView = (TextView) ActivityStack.findView(v, R.id.item_time_tv);
        ImageView iconView = (ImageView) ActivityStack.findView(v, R.id.item_icon_img);
        TextView statusView = (TextView) ActivityStack.findView(v, R.id.item_statues_info_tv);
        TextView remarkView = (TextView) ActivityStack.findView(v, R.id.item_remark_tv);
        View upper = ActivityStack.findView(v, R.id.item_border_upper);
        View lower = ActivityStack.findView(v, R.id.item_border_lower);

        // An empty or missing time clears the time view instead of trying to parse it.
        if (CommonUtils.isEmpty(step.getTime())) {
            timeView.setText("");
        } else {
            // Two input patterns are tried in turn, first the short month-day form and then the
            // full year-to-seconds form. Both are written out as the date above the time on two
            // lines. The compared literal is the value this code treats as the parse-failure
            // result of reformatDate.
            String time = DateUtils.reformatDate(step.getTime(), "MM-dd HH:mm", "MM-dd\nHH:mm");
            if ("格式化错误".equals(time)) {
                time = DateUtils.reformatDate(step.getTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd\nHH:mm");
            }

            if (!"格式化错误".equals(time)) {
                timeView.setText(time);
            } else {
                // If neither pattern parses, the raw time string is shown unchanged.
                timeView.setText(step.getTime());
            }
        }
        statusView.setText(step.getStatuesInfo());
        remarkView.setText(step.getRemark());
        // The first row gets the first-step icon and no upper line, and the last row gets no lower
        // line. For example, in a three-row list, row 0 is first, row 2 is last and row 1 shows
        // both lines. A one-row list only reaches the first branch, so its lower line stays
        // visible.
        if (position == 0) {
            iconView.setImageResource(R.drawable.order_logistics_first_icon);
            upper.setVisibility(View.GONE);
            lower.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            iconView.setImageResource(R.drawable.order_logistics_last_icon);
            upper.setVisibility(View.VISIBLE);
            lower.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(R.drawable.order_logistics_last_icon);
            upper.setVisibility(View.VISIBLE);
            lower.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_logistics_item;
    }
}
