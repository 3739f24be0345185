/*
 * Binds IntegralOrder items to rows of the member's exchange history, with a footer row after the
 * content. Each bind fills image, name, amount, points and time, then picks the action label from
 * the order type and installs two listeners: the action one gets the type and order, the row one
 * gets the order.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.IntegralOrder;
import app.point.list.MyExchangeGoodsClickListener;
import app.point.list.MyExchangeLogisticsClickListener;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;

/**
 * 我的兑换: one exchanged item a row. Goods sent by post (type 1) offer their logistics, coupons
 * (type 2) the coupon list; a tap on the row opens the goods again.
 */
public class PointMyExchangeAdapter extends BaseItemClickAdapter<IntegralOrder> {

    public PointMyExchangeAdapter(Context context, List<IntegralOrder> items) {
        super(context, items);
        // The footer row shows the paging layout's load state.
        hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_point_my_exchange;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IntegralOrder item = items.get(position);
        // A null order leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        CommonUtils.loadImage(context, item.getCover_img(), viewHolder.imageIv, R.mipmap.placeholder_square_small);
        viewHolder.nameTv.setText(item.getName());
        // Example: amount 2 and integral 300 show "×2" and "300积分".
        viewHolder.countTv.setText(String.format("×%s", item.getAmount()));
        viewHolder.pointTv.setText(String.format("%s积分", item.getIntegral()));
        viewHolder.dateTv.setText(item.getCreated_at());
        int type = item.getType();
        // Posted goods show the action only when a logistics id exists; type 1 without one falls
        // to the hidden branch.
        if (type == 1 && CommonUtils.isNotEmpty(item.getLogistics_id())) {
            viewHolder.actionTv.setVisibility(View.VISIBLE);
            viewHolder.actionTv.setText("查看物流");
        } else if (type == 2) {
            viewHolder.actionTv.setVisibility(View.VISIBLE);
            viewHolder.actionTv.setText("查看卡券");
        } else {
            // Visibility is set in every branch because holders are reused; a row left visible by
            // a coupon would otherwise show on other orders.
            viewHolder.actionTv.setVisibility(View.GONE);
        }
        // The listener is set even when the action is hidden; a GONE view receives no taps.
        viewHolder.actionTv.setOnClickListener(new MyExchangeLogisticsClickListener(this, type, item));
        viewHolder.itemView.setOnClickListener(new MyExchangeGoodsClickListener(this, item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageIv;
        public TextView nameTv;
        public TextView countTv;
        public TextView pointTv;
        public TextView dateTv;
        public TextView actionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.image_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            countTv = itemView.findViewById(R.id.count_tv);
            pointTv = itemView.findViewById(R.id.point_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            actionTv = itemView.findViewById(R.id.action_tv);
        }
    }
}
