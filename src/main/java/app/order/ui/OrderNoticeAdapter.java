/*
 * List adapter that renders order notices as a vertical timeline. Each row shows a notice's title
 * and content. The row's position picks the dot image and whether the connecting line below is
 * shown.
 */
package app.order.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.order.model.PaymentOrder;
import app.util.ActivityStack;

import java.util.List;

public class OrderNoticeAdapter extends BaseListAdapter<PaymentOrder.OrderNotice> {

    public OrderNoticeAdapter(Context context, List<PaymentOrder.OrderNotice> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_notice;
    }

    @Override
    public void bindView(int position, View view) {
        PaymentOrder.OrderNotice bean = items.get(position);
        ImageView dotIv = (ImageView) ActivityStack.findView(view, R.id.icon_iv);
        TextView titleTv = (TextView) ActivityStack.findView(view, R.id.status_tv);
        TextView remarkTv = (TextView) ActivityStack.findView(view, R.id.content_tv);
        View lineView = ActivityStack.findView(view, R.id.line_down);
        titleTv.setText(bean.getTitle());
        remarkTv.setText(bean.getContent());
        // The first row gets the highlighted dot and keeps its line. A one-item list also takes
        // this branch, so its line stays visible.
        if (position == 0) {
            dotIv.setImageResource(R.drawable.dot_right);
            lineView.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            dotIv.setImageResource(R.mipmap.dot_small);
            lineView.setVisibility(View.GONE);
        } else {
            dotIv.setImageResource(R.mipmap.dot_small);
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
