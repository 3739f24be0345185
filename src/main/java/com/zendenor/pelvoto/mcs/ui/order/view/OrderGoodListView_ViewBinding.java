/*
 * ButterKnife binding for OrderGoodListView. The constructor finds the required RecyclerView with
 * id rv and stores it in the target's recyclerView field, and unbind clears that field again.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderGoodListView_ViewBinding implements Unbinder {
  private OrderGoodListView target;

  @UiThread
  public OrderGoodListView_ViewBinding(OrderGoodListView target) {
    // The view is its own source, so the lookup searches only that view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public OrderGoodListView_ViewBinding(final OrderGoodListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
