/*
 * Binds the partner's orders to zc_order_item rows and sends their buttons to an
 * OrderActionListener. bindContentItem sums the goods count, shows order number, count and total,
 * then chooses the status text and which buttons show by status. One click listener per row picks
 * the action from the button hit and the status. actionListener is assigned from outside; while it
 * is null the buttons do nothing.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.CartGoods;
import app.order.model.OrderDetail2;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;
import java.util.Locale;

/**
 * The partner's orders. An unpaid order (status 1) can be paid or cancelled; a shipped or finished
 * one (3, 4) shows its logistics; one waiting for delivery (2) has no action.
 */
public class ZcOrderAdapter extends BaseItemClickAdapter<OrderDetail2> {
    /**
     * The same list object the base class keeps as items, not a copy.
     */
    public List<OrderDetail2> orders;
    public OrderActionListener actionListener;

    public ZcOrderAdapter(Context context, List<OrderDetail2> orders) {
        super(context, orders);
        // Read after super so it points at the list the base class stored.
        this.orders = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zc_order_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderDetail2 order = orders.get(position);
        if (order == null) {
            return;
        }
        // The count sums each goods' quantity, not the lines: two goods of 2 and 3 show 共5件商品.
        int count = 0;
        // A null goods list leaves the count at 0.
        if (order.getGoodsList() != null) {
            for (CartGoods goods : order.getGoodsList()) {
                count += goods.getCount();
            }
        }
        viewHolder.orderTv.setText(String.format(Locale.getDefault(), "订单编号：%s", order.getOrderNumber()));
        viewHolder.goodsTv.setText(String.format(Locale.getDefault(), "共%d件商品", count));
        viewHolder.totalTv.setText(String.format(Locale.getDefault(), "总计：¥ %s", order.getMoney()));
        int status = order.getStatus();
        switch (status) {
            case 1:
                viewHolder.statusTv.setText("待支付");
                viewHolder.positiveBtn.setVisibility(View.VISIBLE);
                viewHolder.negativeBtn.setVisibility(View.VISIBLE);
                viewHolder.positiveBtn.setText("去支付");
                viewHolder.negativeBtn.setText("取消订单");
                break;
            case 2:
                viewHolder.statusTv.setText("待发货");
                viewHolder.positiveBtn.setVisibility(View.GONE);
                viewHolder.negativeBtn.setVisibility(View.GONE);
                break;
            // Every status other than 1 and 2 lands here: 3 shows 已发货, and any other value shows
            // 已完成, all with a logistics button.
            default:
                viewHolder.statusTv.setText(status == 3 ? "已发货" : "已完成");
                viewHolder.positiveBtn.setVisibility(View.VISIBLE);
                viewHolder.negativeBtn.setVisibility(View.GONE);
                viewHolder.positiveBtn.setText("查看物流");
                break;
        }
        // A new listener per bind captures this row's position, order and status, so a recycled
        // row acts on what it shows now.
        View.OnClickListener listener = v -> {
            if (actionListener == null) {
                return;
            }
            // The negative button is visible only for status 1, where it cancels through onRemove.
            if (v == viewHolder.negativeBtn) {
                actionListener.onRemove(position, order);
            } else if (status == 1) {
                actionListener.onCommit(position, order);
            } else if (status == 3 || status == 4) {
                actionListener.onLogistics(position, order);
            }
        };
        viewHolder.positiveBtn.setOnClickListener(listener);
        viewHolder.negativeBtn.setOnClickListener(listener);
    }

    /**
     * Each callback gets the row position and its order.
     */
    public interface OrderActionListener {
        void onRemove(int position, OrderDetail2 order);

        void onCommit(int position, OrderDetail2 order);

        void onLogistics(int position, OrderDetail2 order);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderTv;
        public TextView statusTv;
        public TextView goodsTv;
        public TextView totalTv;
        public TextView positiveBtn;
        public TextView negativeBtn;

        /**
         * The item layout must hold all six ids these lookups use.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            orderTv = itemView.findViewById(R.id.order_tv);
            statusTv = itemView.findViewById(R.id.status_tv);
            goodsTv = itemView.findViewById(R.id.goods_tv);
            totalTv = itemView.findViewById(R.id.total_tv);
            positiveBtn = itemView.findViewById(R.id.positive_btn);
            negativeBtn = itemView.findViewById(R.id.negative_btn);
        }
    }
}
