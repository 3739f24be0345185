/*
 * Forwards a tap on a StarShop2Adapter row to the adapter's itemClickListener, passing the
 * CelebrityInfo captured when this listener was built.
 */
package app.favour.star.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.star.StarShop2Adapter;

import app.order.model.CelebrityInfo;
import app.ui.debounce.DebouncedClickListener;

public class StarShop2ItemClickListener extends DebouncedClickListener {
    public final StarShop2Adapter adapter;
    public final CelebrityInfo item;

    public StarShop2ItemClickListener(StarShop2Adapter adapter, CelebrityInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The adapter's listener is read at tap time, so one assigned later still receives taps;
        // while none is set the tap does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item);
        }
    }
}
