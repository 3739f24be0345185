/*
 * Handles clicks in the product detail dialog built by ProductDetailCallback. The close icon
 * dismisses the dialog, and the previous and next icons move the banner's ViewPager back or
 * forward by one page.
 */
package app.combination.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.home.combination.CombinationGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;

public class DetailDialogClickListener extends DebouncedClickListener {
    public final CombinationGoodsAdapter.DialogViewHolder holder;
    public final AlertDialog dialog;

    public DetailDialogClickListener(CombinationGoodsAdapter adapter, CombinationGoodsAdapter.DialogViewHolder holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }


    @Override
    public void onDebouncedClick(View v) {
        if (v == holder.closeIv) {
            dialog.dismiss();
        } else if (v == holder.preIv) {
            // After a manual step, auto-turning restarts with a 3000 ms interval, the same
            // interval the dialog starts with.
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
