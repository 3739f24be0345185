/*
 * Forwards a debounced tap on a presell goods row to the adapter's clickListener with the row's
 * position and goods. The listener is read at click time, so it can be set after the row is bound;
 * while it is null the tap does nothing.
 */
package app.presell.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.presell.PresellGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.GoodsDetail2;

public class PresellGoodsItemClickListener extends DebouncedClickListener {

    public final PresellGoodsAdapter adapter;
    public final GoodsDetail2 goods;
    public final int position;

    public PresellGoodsItemClickListener(PresellGoodsAdapter adapter, int position, GoodsDetail2 goods)
    {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        if (adapter.clickListener == null) return;
        adapter.clickListener.onGoodsClick(position, goods);
    }
}
