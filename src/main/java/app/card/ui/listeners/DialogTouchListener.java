/*
 * Forwards each touch to EntityHelper.onNumberTouch with the dialog's view holder. It always
 * returns false, so the event is not consumed and the touched view still handles it.
 */
package app.card.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zendenor.pelvoto.mcs.card.entity.EntityHelper;

public final class DialogTouchListener implements View.OnTouchListener {

    public final EntityHelper.DialogViewHolder holder;

    public DialogTouchListener(EntityHelper.DialogViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        EntityHelper.onNumberTouch(holder, view, event);
        return false;
    }
}
