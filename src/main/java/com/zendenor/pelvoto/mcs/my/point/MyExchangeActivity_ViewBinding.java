/*
 * Binds MyExchangeActivity's refresh layout and recycler view by id, checking each view's type,
 * and nulls both again in unbind. The lookups throw when an id is missing.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class MyExchangeActivity_ViewBinding implements Unbinder {
  public MyExchangeActivity target;

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyExchangeActivity target = this.target;
    // A second unbind throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
