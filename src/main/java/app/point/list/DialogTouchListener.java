/*
 * Touch listener that forwards each touch on a quantity control to the goods-detail activity's
 * static number-touch handler, along with the dialog holder.
 */
package app.point.list;

import android.view.MotionEvent;
import android.view.View;

import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

public final class DialogTouchListener implements View.OnTouchListener {
    public final PointGoodsDetailActivity.DialogViewHolder holder;

    public DialogTouchListener(PointGoodsDetailActivity.DialogViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PointGoodsDetailActivity.onNumberTouch(holder, v, event);
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs after the forward.
        return false;
    }
}
