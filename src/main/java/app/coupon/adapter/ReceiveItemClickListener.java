/*
 * Handles clicks on one receivable coupon row. In onBeforeClick, the explain title toggles the
 * description and its arrow icon. In onDebouncedClick, the operation button reports the item's id
 * to the adapter's receive listener.
 */
package app.coupon.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.ReceiveAdapter;

import app.order.model.CouponInfo;
import app.ui.debounce.DebouncedClickListener;

public class ReceiveItemClickListener extends DebouncedClickListener {
    public final ReceiveAdapter adapter;
    public final ReceiveAdapter.ViewHolder holder;
    public final CouponInfo item;

    public ReceiveItemClickListener(ReceiveAdapter receiveAdapter, ReceiveAdapter.ViewHolder holder, CouponInfo item) {
        this.adapter = receiveAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onBeforeClick(View v) {
        if (v == holder.explainTitle) {
            // The flag on the CouponInfo item decides the direction: expanded rows collapse and
            // hide the text, collapsed rows expand and show it.
            if (item.isExpand()) {
                item.setExpand(false);
                holder.explainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.favour_ic_filter_down, 0);
                holder.explainTv.setVisibility(View.GONE);
            } else {
                item.setExpand(true);
                holder.explainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.coupon_ic_arrow_up, 0);
                holder.explainTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == holder.operationBtn) {
            // The listener is read from the adapter at click time, so one set after this object
            // was built is still used. If none is set, the tap does nothing.
            ReceiveAdapter.OnReceiveListener li = adapter.listener;
            if (li != null) {
                li.onReceive(item.getId());
            }
        }
    }
}
