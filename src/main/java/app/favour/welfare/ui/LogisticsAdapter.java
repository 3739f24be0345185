/*
 * Binds each logistics trace row: a two-line time label, the status text, the remark, and a
 * timeline icon with connector lines. The time string is parsed with a short pattern first and
 * then a full one, and the raw text is shown if neither parses. The row's position decides whether
 * the row is drawn as the current step or an earlier one, and which connector lines show.
 */
package app.favour.welfare.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ActivityStack;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.dialog.DateUtils;
import app.net.CommonUtils;
import app.order.model.ExpressInfo;

import java.util.List;

public class LogisticsAdapter extends BaseListAdapter<ExpressInfo.ExpressTrace> {
    public LogisticsAdapter(Context context, List<ExpressInfo.ExpressTrace> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_logistics;
    }


    @Override
    public void bindView(int position, View itemView) {
        ExpressInfo.ExpressTrace trace = items.get(position);
        TextView timeTv = (TextView) ActivityStack.findView(itemView, R.id.timeTv);
        ImageView iconIv = (ImageView) ActivityStack.findView(itemView, R.id.iconIv);
        TextView statusTv = (TextView) ActivityStack.findView(itemView, R.id.statusTv);
        TextView detailTv = (TextView) ActivityStack.findView(itemView, R.id.detailTv);
        View lineTop = ActivityStack.findView(itemView, R.id.lineTop);
        View lineBottom = ActivityStack.findView(itemView, R.id.lineBottom);

        // An empty time shows a blank label. Otherwise "MM-dd HH:mm" input is tried first, then
        // "yyyy-MM-dd HH:mm:ss". Both are written out as month-day and hour:minute on separate
        // lines. If the result still equals the error marker string, the unparsed time is shown as
        // received.
        if (CommonUtils.isEmpty(trace.getTime())) {
            timeTv.setText("");
        } else {
            String format = DateUtils.reformatDate(trace.getTime(), "MM-dd HH:mm", "MM-dd\nHH:mm");
            if ("格式化错误".equals(format)) {
                format = DateUtils.reformatDate(trace.getTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd\nHH:mm");
            }
            if (!"格式化错误".equals(format)) {
                timeTv.setText(format);
            } else {
                timeTv.setText(trace.getTime());
            }
        }
        statusTv.setText(trace.getStatuesInfo());
        detailTv.setText(trace.getRemark());

        // Position 0 is checked first, so in a one-item list that row gets the current icon, with
        // the top line hidden and the bottom line shown. In longer lists, only the last row hides
        // its bottom line.
        if (position == 0) {
            iconIv.setImageResource(R.mipmap.icon_logistics_now);
            lineTop.setVisibility(View.GONE);
            lineBottom.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            iconIv.setImageResource(R.mipmap.icon_logistics_before);
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.GONE);
        } else {
            iconIv.setImageResource(R.mipmap.icon_logistics_before);
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }
    }
}
