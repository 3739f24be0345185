/*
 * Handles debounced clicks in the electronic-order image dialog. The close icon dismisses the
 * dialog. The previous and next icons move the banner's pager by one item, then restart automatic
 * turning at 3000 ms.
 */
package app.order.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.my.order.ElectronicOrderDetailFragment;

import app.ui.debounce.DebouncedClickListener;

public class ElectronicOrderDialogClickListener extends DebouncedClickListener {

    public final ElectronicOrderDetailFragment.DialogViewHolder holder;
    public final AlertDialog dialog;

    public ElectronicOrderDialogClickListener(ElectronicOrderDetailFragment fragment, ElectronicOrderDetailFragment.DialogViewHolder holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Views are compared by identity with the holder's three icons; clicks on any other view
        // do nothing.
        if (view == holder.closeIv) {
            dialog.dismiss();
        } else if (view == holder.preIv) {
            // Moves one page back or forward, then restarts the banner's turning after every manual
            // move.
            int i = holder.banner.getViewPager().getCurrentItem();
            holder.banner.getViewPager().setCurrentItem(i - 1);
            holder.banner.startTurning(3000L);
        } else if (view == holder.nextIv) {
            int i = holder.banner.getViewPager().getCurrentItem();
            holder.banner.getViewPager().setCurrentItem(i + 1);
            holder.banner.startTurning(3000L);
        }
    }
}
