/*
 * Click handler for the goods dialog opened from WishAdapter rows. Close dismisses the dialog, and
 * previous or next shifts the banner by one page. The adapter argument is not stored.
 */
package app.favour.welfare.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.favour.welfare.WishAdapter;

import app.ui.debounce.DebouncedClickListener;

public class WishDialogClickListener extends DebouncedClickListener {
    public final WishAdapter.DialogViewHolder holder;
    public final AlertDialog dialog;

    public WishDialogClickListener(WishAdapter adapter, WishAdapter.DialogViewHolder holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == holder.closeIv) {
            dialog.dismiss();
        } else if (v == holder.preIv) {
            // The page index is read fresh on each click, and auto-turning restarts at 3000 ms so
            // a manual step is not followed right away by an automatic one.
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
