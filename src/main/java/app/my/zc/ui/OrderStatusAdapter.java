/*
 * List adapter for the logistics timeline of an order. Each row shows a reformatted time, the
 * status and remark text, and an icon and connecting line chosen by row position, with row 0 drawn
 * as the end point.
 */
package app.my.zc.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ActivityStack;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.net.CommonUtils;
import app.order.model.LogisticsInfo2.LogisticsProcess;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderStatusAdapter extends BaseListAdapter<LogisticsProcess> {
    public OrderStatusAdapter(Context mContext, List<LogisticsProcess> mData) {
        super(mContext, mData);
    }

    @Override
    public void bindView(int position, View convertView) {
        LogisticsProcess item = items.get(position);
        TextView timeTv = (TextView) ActivityStack.findView(convertView, R.id.time_tv);
        ImageView iconIv = (ImageView) ActivityStack.findView(convertView, R.id.icon_iv);
        TextView statusTv = (TextView) ActivityStack.findView(convertView, R.id.status_tv);
        TextView remarkTv = (TextView) ActivityStack.findView(convertView, R.id.remark_tv);
        View lineView = ActivityStack.findView(convertView, R.id.line);

        // An empty time clears the text. Otherwise a yyyy-MM-dd HH:mm:ss string is parsed and
        // shown as month-day on one line and hour:minute on the next. On a ParseException only the
        // stack trace is printed, and the time view is not set in this bind.
        if (CommonUtils.isEmpty(item.getTime())) {
            timeTv.setText("");
        } else {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = simpleDateFormat.parse(item.getTime());
                SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd\nHH:mm", Locale.getDefault());
                timeTv.setText(displayFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        statusTv.setText(item.getStatuesInfo());
        remarkTv.setText(item.getRemark());
        // Row 0 gets the end icon and no line, row 1 the current icon, and every later row the
        // plain item icon; rows from 1 on show the line. Icon and line visibility are set in every
        // case, so a recycled row never keeps an earlier row's look.
        switch (position) {
            case 0:
                iconIv.setImageResource(R.drawable.order_status_end);
                lineView.setVisibility(View.GONE);
                break;
            case 1:
                iconIv.setImageResource(R.drawable.order_status_current);
                lineView.setVisibility(View.VISIBLE);
                break;
            default:
                iconIv.setImageResource(R.drawable.order_status_item);
                lineView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zc_order_status_item;
    }
}
