/*
 * Fills a helper row holder's avatar, name and count views from the row, and nulls them in unbind.
 * The row layout must carry all three ids with matching types, or the constructor throws instead
 * of leaving a field null.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WishHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WishHelpAdapter.ViewHolder target;

  public WishHelpAdapter$ViewHolder_ViewBinding(WishHelpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WishHelpAdapter.ViewHolder target = this.target;
    // target is cleared just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.countTv = null;
  }
}
