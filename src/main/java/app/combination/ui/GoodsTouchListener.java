/*
 * Passes each touch on a goods row view to CombinationGoodsAdapter.selectAllOnTouch, together with
 * the row's holder.
 */
package app.combination.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zendenor.pelvoto.mcs.home.combination.CombinationGoodsAdapter;

public final class GoodsTouchListener implements View.OnTouchListener {
        public final CombinationGoodsAdapter.ViewHolder holder;

        public GoodsTouchListener(CombinationGoodsAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            CombinationGoodsAdapter.selectAllOnTouch(holder, v, event);
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
