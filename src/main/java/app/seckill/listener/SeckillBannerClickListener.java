/*
 * Debounced click handler for one seckill banner item. It forwards the position and goods detail
 * captured at bind time to the holder's buy-click listener.
 */
package app.seckill.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.GoodsSkuDetail;

public class SeckillBannerClickListener extends DebouncedClickListener {
    public final SeckillListActivity.BannerHolderView holder;
    public final int position;
    public final GoodsSkuDetail item;

    public SeckillBannerClickListener(SeckillListActivity.BannerHolderView holder, int position, GoodsSkuDetail item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The listener is read at click time, so one set after binding still receives the click.
        // With none set, the click is ignored.
        if (this.holder.listener != null) {
            this.holder.listener.onBuyClick(this.position, this.item);
        }
    }
}
