/*
 * Fills and clears the refresh layout and recycler fields of a MyWishStatusFragment from its
 * inflated view. The constructor must run before unbind, and unbind works only once.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class MyWishStatusFragment_ViewBinding implements Unbinder {
  public MyWishStatusFragment target;

  public MyWishStatusFragment_ViewBinding(MyWishStatusFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail at bind time, naming the field
    // in its error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWishStatusFragment target = this.target;
    // Calling unbind a second time throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
