/*
 * Fills CardTypeSelectPop's recyclerView from R.id.card_type_rv inside source, and the lookup
 * fails with a message naming the field if that view is absent or of another type. unbind nulls
 * the field and throws if called a second time.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CardTypeSelectPop_ViewBinding implements Unbinder {
  private CardTypeSelectPop target;

  @UiThread
  public CardTypeSelectPop_ViewBinding(final CardTypeSelectPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_type_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeSelectPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
