/*
 * Debounced click handler for one prize row: a click on the row's button passes the item's
 * operation and the item to the adapter's performAction.
 */
package app.favour.raffle.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeAdapter;

import app.order.model.PrizeItem;
import app.ui.debounce.DebouncedClickListener;

public class PrizeButtonClickListener extends DebouncedClickListener {

    public final MyPrizeAdapter.ViewHolder holder;
    public final MyPrizeAdapter prizeAdapter;
    public final PrizeItem prizeItem;

    public PrizeButtonClickListener(MyPrizeAdapter adapter, MyPrizeAdapter.ViewHolder holder, PrizeItem data) {
        this.prizeAdapter = adapter;
        this.holder = holder;
        this.prizeItem = data;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The identity check means a click from any other view this listener is set on does
        // nothing.
        if (v == holder.btn) {
            prizeAdapter.performAction(prizeItem.getOperation(), prizeItem);
        }
    }
}
