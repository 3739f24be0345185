/*
 * Wires RaffleListActivity's refresh layout and recycler list from its view tree, and clears them
 * again in unbind. The layout must already be set, since each lookup throws when its id is missing
 * or the view has another type.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class RaffleListActivity_ViewBinding implements Unbinder {
  public RaffleListActivity target;

  @UiThread
  public RaffleListActivity_ViewBinding(final RaffleListActivity target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaffleListActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
