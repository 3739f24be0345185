package com.zendenor.pelvoto.mcs.my.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.MessageInfo;
import app.dialog.DateUtils;
import app.message.adapter.MessageItemClickListener;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;

public class MessageAdapter extends BaseItemClickAdapter {

    public OnItemActionListener itemListener;

    public MessageAdapter(Context context, List list) {
        super(context, list);
        hasFooter = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageInfo it = (MessageInfo) items.get(position);
        if (null != it) {
            if (it.getType() == 1) {
                viewHolder.typeTv.setText("系统消息");
            } else {
                viewHolder.typeTv.setText(it.getCategory_name());
            }
            viewHolder.titleTv.setText(it.getTitle());
            viewHolder.messageTv.setText(it.getAbstractX());

            // today: time only; yesterday; up to three days: "n days ago"; older: full date
            long timestamp = it.getCreated_at() * 1000L;
            long today = DateUtils.normalizeMillis(System.currentTimeMillis(), "yyyy-MM-dd");
            if (timestamp >= today) {
                viewHolder.dateTv.setText(String.format("今天%s", DateUtils.formatMillis(timestamp, "HH:mm")));
            } else if (timestamp >= today - 86400000L) {
                viewHolder.dateTv.setText("昨天");
            } else {
                long daysAgo = Math.round((today - DateUtils.normalizeMillis(timestamp, "yyyy-MM-dd")) / 86400000d);
                if (daysAgo <= 3) {
                    viewHolder.dateTv.setText(String.format("%s天前", daysAgo));
                } else {
                    viewHolder.dateTv.setText(DateUtils.formatMillis(timestamp, "yyyy/MM/dd HH:mm"));
                }
            }
            if (it.getIs_read() == 1) {
                viewHolder.titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                viewHolder.titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.my_ic_message_unread, 0);
            }
            MessageItemClickListener listener = new MessageItemClickListener(this, viewHolder, position, it);
            viewHolder.layout.setOnClickListener(listener);
            viewHolder.deleteTv.setOnClickListener(listener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        public View layout;
        @BindView(R.id.typeTv)
        public TextView typeTv;
        @BindView(R.id.titleTv)
        public TextView titleTv;
        @BindView(R.id.messageTv)
        public TextView messageTv;
        @BindView(R.id.dateTv)
        public TextView dateTv;
        @BindView(R.id.deleteTv)
        public View deleteTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemActionListener {

        void onItemAction(int type, String pos, String message);
    }

}
