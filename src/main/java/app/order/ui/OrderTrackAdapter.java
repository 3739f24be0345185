/*
 * List adapter that renders logistics steps as a vertical timeline. Each row turns the step time
 * into a two-line label: month-day, then hour-minute. It tries a full timestamp format first, then
 * a month-day format, and finally shows the raw text. It then sets the status and remark. The
 * row's position picks the dot and which connecting lines show.
 */
package app.order.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.dialog.DateUtils;
import app.net.CommonUtils;
import app.order.model.LogisticsInfo;
import app.util.ActivityStack;

import java.util.List;

public class OrderTrackAdapter extends BaseListAdapter<LogisticsInfo.LogisticsStep> {

    public OrderTrackAdapter(Context context, List<LogisticsInfo.LogisticsStep> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_track;
    }

    @Override
    public void bindView(int position, View view) {
        LogisticsInfo.LogisticsStep item = items.get(position);
        TextView timeTv = (TextView) ActivityStack.findView(view, R.id.time_tv);
        ImageView iconIv = (ImageView) ActivityStack.findView(view, R.id.icon_iv);
        TextView statusTv = (TextView) ActivityStack.findView(view, R.id.status_tv);
        TextView remarkTv = (TextView) ActivityStack.findView(view, R.id.remark_tv);
        View lineUp = ActivityStack.findView(view, R.id.line_up);
        View lineDown = ActivityStack.findView(view, R.id.line_down);
        // A yyyy-MM-dd HH:mm:ss time becomes MM-dd, a newline, then HH:mm. An empty time yields an
        // empty label without parsing.
        String time = CommonUtils.isEmpty(item.getTime()) ? "" : DateUtils.reformatDate(item.getTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd\nHH:mm");
        // When the first format yields this error marker, the time is retried as MM-dd HH:mm.
        if ("格式化错误".equals(time)) {
            time = DateUtils.reformatDate(item.getTime(), "MM-dd HH:mm", "MM-dd\nHH:mm");
        }
        // If both attempts give the marker, the raw time text is shown unchanged.
        if (!"格式化错误".equals(time)) {
            timeTv.setText(time);
        } else {
            timeTv.setText(item.getTime());
        }
        statusTv.setText(item.getStatuesInfo());
        remarkTv.setText(item.getRemark());
        // The first row has the big dot and no line above. A one-row list also takes this branch,
        // so its line below stays shown.
        if (position == 0) {
            iconIv.setImageResource(R.mipmap.dot_big);
            lineUp.setVisibility(View.GONE);
            lineDown.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            iconIv.setImageResource(R.mipmap.dot_small);
            lineUp.setVisibility(View.VISIBLE);
            lineDown.setVisibility(View.GONE);
        } else {
            iconIv.setImageResource(R.mipmap.dot_small);
            lineUp.setVisibility(View.VISIBLE);
            lineDown.setVisibility(View.VISIBLE);
        }
    }
}
