/*
 * Passes each touch on a goods row to PresellElectronicGoodsAdapter.onNumberTouch with the bound
 * holder. Returning false leaves the event unconsumed, so the view's own touch handling still
 * runs.
 */
package app.presell.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

public final class PresellGoodsTouchListener implements View.OnTouchListener {

    public final PresellElectronicGoodsAdapter.ViewHolder holder;

    public PresellGoodsTouchListener(PresellElectronicGoodsAdapter.ViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        PresellElectronicGoodsAdapter.onNumberTouch(holder, v, event);
        return false;
    }
}
