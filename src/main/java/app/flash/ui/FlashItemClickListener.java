/*
 * Debounced click handler for one banner item, carrying that item's position and goods captured at
 * construction.
 */
package app.flash.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.flash.FlashCardActivity;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.FlashGoods;

public class FlashItemClickListener extends DebouncedClickListener {
    public final FlashCardActivity.BannerHolder listener;
    public final int position;
    public final FlashGoods goods;

    public FlashItemClickListener(FlashCardActivity.BannerHolder listener, int position, FlashGoods goods) {
        this.listener = listener;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The BannerHolder's listener is read at click time, so setting it after binding still
        // works; when it is null the tap is ignored.
        FlashCardActivity.BannerHolder.OnItemClickListener clickListener = this.listener.clickListener;
        if (clickListener == null) {
            return;
        }
        clickListener.onItemClick(this.position, this.goods);
    }
}
