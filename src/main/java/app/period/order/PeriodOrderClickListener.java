/*
 * Debounced click handler bound to one row of the period-subscription list, with the row's holder,
 * item and position fixed at creation. A tap on the row itself always opens the subscription
 * detail. A tap on another view is decided by the item's button-operation code.
 */
package app.period.order;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.period_order.PeriodSubscribeAdapter;

import app.order.model.CycleDeliver;
import app.ui.debounce.DebouncedClickListener;

/**
 * 描述:长期订阅事件处理
 */

public class PeriodOrderClickListener extends DebouncedClickListener {

    public final PeriodSubscribeAdapter adapter;
    public final PeriodSubscribeAdapter.ViewHolder itemHolder;
    public final CycleDeliver order;
    public final int position;

    public PeriodOrderClickListener(PeriodSubscribeAdapter adapter, PeriodSubscribeAdapter.ViewHolder holder, CycleDeliver cycleDeliver, int position) {
        this.adapter = adapter;
        this.itemHolder = holder;
        this.order = cycleDeliver;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        PeriodSubscribeAdapter.OperationListener listener = adapter.listener;
        // With no listener on the adapter the click is dropped, whatever view was tapped.
        if (listener == null) return;
        // The whole-row check comes first, so a tap on the row ignores the button-operation code.
        if (view == itemHolder.itemView) {
            String id = order.getCycle_order_id();
            listener.onGoSubscribeDetail(id);
            return;
        }
        // Code 1 opens the subscription detail and code 2 asks to postpone delivery. Any other
        // code does nothing.
        switch (order.getBtnOperation()) {
            case 1: {
                String id = order.getCycle_order_id();
                listener.onGoSubscribeDetail(id);
                break;
            }
            case 2: {
                listener = adapter.listener;
                listener.onBreakDeliver(order);
                break;
            }
        }
    }
}
