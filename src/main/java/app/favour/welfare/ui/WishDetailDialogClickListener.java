/*
 * Click handler for WishDetailActivity's image dialog. The close view dismisses the dialog, and
 * the previous and next views move the banner one page back or forward. The activity argument is
 * not stored, so only the holder and dialog matter.
 */
package app.favour.welfare.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import app.ui.debounce.DebouncedClickListener;

public class WishDetailDialogClickListener extends DebouncedClickListener {
    public final WishDetailActivity.DialogViewHolder holder;
    public final AlertDialog dialog;

    public WishDetailDialogClickListener(WishDetailActivity activity, WishDetailActivity.DialogViewHolder holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == holder.closeIv) {
            dialog.dismiss();
        } else if (v == holder.preIv) {
            // After a manual move, auto-turning is restarted with a 3000 ms interval, so the next
            // automatic turn is timed from the tap. Clicks on any other view do nothing.
            int position = holder.banner.getViewPager().getCurrentItem();
            holder.banner.getViewPager().setCurrentItem(position - 1);
            holder.banner.startTurning(3000L);
        } else if (v == holder.nextIv) {
            int position = holder.banner.getViewPager().getCurrentItem();
            holder.banner.getViewPager().setCurrentItem(position + 1);
            holder.banner.startTurning(3000L);
        }
    }
}
