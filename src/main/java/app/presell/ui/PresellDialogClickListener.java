/*
 * Handles debounced taps inside the goods info dialog. The close icon dismisses the dialog. The
 * previous and next icons move the banner's pager one page back or forward and restart
 * auto-turning. Taps on any other view are ignored, and the holder and dialog are fixed at
 * construction.
 */
package app.presell.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;

public class PresellDialogClickListener extends DebouncedClickListener {

    public final PresellElectronicGoodsAdapter.DialogViewHolder holder;
    public final AlertDialog dialog;

    public PresellDialogClickListener(PresellElectronicGoodsAdapter adapter, PresellElectronicGoodsAdapter.DialogViewHolder holder, AlertDialog dialog)
    {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        if (v == holder.closeIv) {
            dialog.dismiss();
        } else if (v == holder.preIv) {
            // The step is taken from the pager's current item, so it is relative to the page on
            // screen, even after auto-turning has moved it.
            int index = holder.banner.getViewPager().getCurrentItem();
            holder.banner.getViewPager().setCurrentItem(index - 1);
            // Auto-turning restarts with the same 3000 ms interval the dialog starts it with.
            holder.banner.startTurning(3000);
        } else if (v == holder.nextIv) {
            int index = holder.banner.getViewPager().getCurrentItem();
            holder.banner.getViewPager().setCurrentItem(index + 1);
            holder.banner.startTurning(3000);
        }
    }
}
