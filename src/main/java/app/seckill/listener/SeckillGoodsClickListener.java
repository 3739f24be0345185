/*
 * Debounced click handler for one seckill goods row. It forwards the position and item captured at
 * bind time to the adapter's goods-click listener.
 */
package app.seckill.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.GoodsSkuDetail;

public class SeckillGoodsClickListener extends DebouncedClickListener {
    public final SeckillGoodsAdapter adapter;
    public final int position;
    public final GoodsSkuDetail item;

    public SeckillGoodsClickListener(SeckillGoodsAdapter adapter, int position, GoodsSkuDetail item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The listener is read at click time, so one set later still receives the click. With none
        // set, the click is ignored.
        if (this.adapter.goodsClickListener == null) {
            return;
        }
        this.adapter.goodsClickListener.onGoodsClick(this.position, this.item);
    }
}
