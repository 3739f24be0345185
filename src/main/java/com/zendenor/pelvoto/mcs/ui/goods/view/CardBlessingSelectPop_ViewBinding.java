/*
 * Fills CardBlessingSelectPop's recyclerView from R.id.card_blessing_rv inside source, and the
 * lookup fails with a message naming the field if that view is absent or not a RecyclerView.
 * unbind nulls the field again and throws on a second call.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CardBlessingSelectPop_ViewBinding implements Unbinder {
  private CardBlessingSelectPop target;

  @UiThread
  public CardBlessingSelectPop_ViewBinding(final CardBlessingSelectPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_blessing_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBlessingSelectPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
