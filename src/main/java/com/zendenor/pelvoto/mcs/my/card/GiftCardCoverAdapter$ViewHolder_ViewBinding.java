/*
 * Connects the cover image and the selection mark of a cover row to
 * GiftCardCoverAdapter.ViewHolder by id. unbind clears both fields after dropping the holder
 * reference, so a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GiftCardCoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftCardCoverAdapter.ViewHolder holder;

  public GiftCardCoverAdapter$ViewHolder_ViewBinding(GiftCardCoverAdapter.ViewHolder viewHolder, View view) {
    this.holder = viewHolder;
    // Both ids must exist in the row layout as ImageViews, or the lookup fails while the holder is
    // built.
    viewHolder.coverIv = Utils.findRequiredViewAsType(view, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    viewHolder.selIv = Utils.findRequiredViewAsType(view, R.id.cover_sel_iv, "field 'selIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftCardCoverAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.coverIv = null;
    holder.selIv = null;
  }
}
