/*
 * Click listener for a goods row inside an order list item. Every click goes to
 * OrderListAdapter.onResidueClick together with the adapter, holder, position and both raw lists.
 * Unlike the debounced listeners nearby, it reacts to every click, including rapid repeats.
 */
package app.order.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.order.OrderGoodsAdapter;
import com.zendenor.pelvoto.mcs.my.order.OrderListAdapter;

import java.util.List;

@SuppressWarnings("unchecked")
public final class OrderGoodsClickListener implements View.OnClickListener {

    public final OrderGoodsAdapter adapter;
    public final List goods;
    public final OrderListAdapter.ViewHolder holder;
    public final List orders;
    public final int position;

    public OrderGoodsClickListener(OrderGoodsAdapter adapter, OrderListAdapter.ViewHolder holder, int position, List goods, List orders) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.goods = goods;
        this.orders = orders;
    }

    @Override
    public final void onClick(View view) {
        OrderListAdapter.onResidueClick(adapter, holder, position, goods, orders, view);
    }
}
