/*
 * Debounced click handler for one FlashGoodsAdapter row, carrying the row's position and goods
 * captured at construction.
 */
package app.flash.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.flash.FlashGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.FlashGoods;

public class FlashGoodsClickListener extends DebouncedClickListener {
    public final FlashGoodsAdapter adapter;
    public final int position;
    public final FlashGoods goods;

    public FlashGoodsClickListener(FlashGoodsAdapter adapter, int position, FlashGoods goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The adapter's listener is read on each click, so one attached after this row was bound
        // still gets the click; with none set the tap is dropped.
        FlashGoodsAdapter.OnItemClickListener clickListener = this.adapter.clickListener;
        if (clickListener == null) {
            return;
        }
        clickListener.onItemClick(this.position, this.goods);
    }
}
