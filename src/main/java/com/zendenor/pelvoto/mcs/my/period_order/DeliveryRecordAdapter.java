/*
 * Renders each CycleOrder2 as one delivery-record row: getLayoutId names the row layout,
 * onCreateViewHolder wraps the inflated row in this class's ViewHolder, and bindContentItem fills
 * it. A row shows a delivery count label, the date and a status caption. The numeric status
 * chooses the caption, the colours and how the count badge looks. The holder gets its views from
 * ButterKnife when it is created.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.order.model.CycleOrder2;

import java.util.List;

public class DeliveryRecordAdapter extends BaseItemClickAdapter<CycleOrder2> {
    public DeliveryRecordAdapter(Context context, List<CycleOrder2> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delivery_record;
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // When the item is null nothing is written, so the row keeps the texts, colours and
        // visibility from its last binding.
        CycleOrder2 item = items.get(position);

        if (item != null) {
            // Example: times 3 gives the label 第3次.
            viewHolder.countTv.setText(String.format("第%s次", item.getTimes()));
            int status = item.getStatus();
            viewHolder.dataTv.setText(item.getDate());
            // Each case sets the colours and count visibility it needs, because a recycled row
            // carries over the previous row's styling; statuses 1 and 3 look alike and differ only
            // in caption.
            switch (status) {
                case 1:
                    viewHolder.statusTv.setText("待派送");
                    viewHolder.statusTv.setTextColor(getColor(R.color.home_text_gray));

                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    viewHolder.countTv.setTextColor(getColor(R.color.home_text_white));
                    viewHolder.countTv.setBackgroundResource(R.drawable.home_btn_red);

                    viewHolder.dataTv.setTextColor(getColor(R.color.my7_text_red));
                    break;
                case 3:
                    viewHolder.statusTv.setText("派送中");
                    viewHolder.statusTv.setTextColor(getColor(R.color.home_text_gray));

                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    viewHolder.countTv.setTextColor(getColor(R.color.home_text_white));
                    viewHolder.countTv.setBackgroundResource(R.drawable.home_btn_red);

                    viewHolder.dataTv.setTextColor(getColor(R.color.my7_text_red));
                    break;
                // Status 2 takes its caption colour from a literal hex value instead of a
                // resource, and shows the date in blue.
                case 2:
                    viewHolder.statusTv.setText("下次派送");
                    viewHolder.statusTv.setTextColor(Color.parseColor("#FA6C54"));

                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    viewHolder.countTv.setTextColor(getColor(R.color.home_text_white));
                    viewHolder.countTv.setBackgroundResource(R.drawable.home_btn_red);

                    viewHolder.dataTv.setTextColor(getColor(R.color.home_text_blue));
                    break;
                // Status 4 switches the count badge to the outline background with red text.
                case 4:
                    viewHolder.statusTv.setText("已派送");
                    viewHolder.statusTv.setTextColor(getColor(R.color.my7_text_red));

                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    viewHolder.countTv.setTextColor(getColor(R.color.my7_text_red));
                    viewHolder.countTv.setBackgroundResource(R.drawable.home_btn_outline);

                    viewHolder.dataTv.setTextColor(getColor(R.color.home_text_blue));
                    break;
                // INVISIBLE keeps the count's space so the other columns don't shift; its colour
                // and background are left as the last binding set them.
                case 5:
                    viewHolder.statusTv.setText("已延期");
                    viewHolder.statusTv.setTextColor(getColor(R.color.my7_text_red));

                    viewHolder.countTv.setVisibility(View.INVISIBLE);

                    viewHolder.dataTv.setTextColor(getColor(R.color.home_text_blue));
                    break;
                // Any other status clears the caption and styles the date and count as in status
                // 1.
                default:
                    viewHolder.statusTv.setText("");

                    viewHolder.dataTv.setTextColor(getColor(R.color.my7_text_red));

                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    viewHolder.countTv.setTextColor(getColor(R.color.home_text_white));
                    viewHolder.countTv.setBackgroundResource(R.drawable.home_btn_red);

                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * ButterKnife.bind fills the three fields through the generated binding class, so each field
     * keeps the view with the id in its annotation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delivery_record_tv_data)
        public TextView dataTv;
        @BindView(R.id.delivery_record_tv_status)
        public TextView statusTv;
        @BindView(R.id.delivery_record_tv_count)
        public TextView countTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
