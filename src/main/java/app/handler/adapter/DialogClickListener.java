/*
 * One debounced click listener serves the detail dialog's close, previous and next buttons. It
 * tells them apart by checking which holder view it was handed. Close dismisses the dialog. The
 * arrows move the banner's pager one page back or forward.
 */
package app.handler.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;

public class DialogClickListener extends DebouncedClickListener {

  public final ElectronicGoodsAdapter.DialogViewHolder holder;
  public final AlertDialog dialog;

  public DialogClickListener(ElectronicGoodsAdapter adapter, ElectronicGoodsAdapter.DialogViewHolder holder,
      AlertDialog dialog) {
    this.holder = holder;
    this.dialog = dialog;
  }

  @Override
  public void onDebouncedClick(View v) {
    if (v == this.holder.closeIv) {
      this.dialog.dismiss();
    } else if (v == this.holder.preIv) {
      int position = this.holder.banner.getViewPager().getCurrentItem();
      this.holder.banner.getViewPager().setCurrentItem(position - 1);
      // Auto-turning is restarted after each manual step, with the same 3000 ms interval the
      // dialog used when it opened.
      this.holder.banner.startTurning(3000L);
    } else if (v == this.holder.nextIv) {
      int position = this.holder.banner.getViewPager().getCurrentItem();
      this.holder.banner.getViewPager().setCurrentItem(position + 1);
      this.holder.banner.startTurning(3000L);
    }
  }
}
