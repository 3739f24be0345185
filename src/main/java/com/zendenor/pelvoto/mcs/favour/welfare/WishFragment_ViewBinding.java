/*
 * Fills WishFragment's refresh layout and grid from the fragment's view, and nulls both in unbind
 * so the fragment drops its view references. Each lookup throws if its id is missing or the view
 * has another type. A second unbind throws, since target is already cleared.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class WishFragment_ViewBinding implements Unbinder {
  public WishFragment target;

  public WishFragment_ViewBinding(WishFragment target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
