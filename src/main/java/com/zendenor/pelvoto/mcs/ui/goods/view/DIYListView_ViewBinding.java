/*
 * Binds DIYListView's recyclerView field to the rv_catagory view and clears it on unbind(). The
 * lookup throws if the view is missing or is not a RecyclerView, and unbind() throws if called
 * twice.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class DIYListView_ViewBinding implements Unbinder {
  private DIYListView target;

  @UiThread
  public DIYListView_ViewBinding(DIYListView target) {
    // Uses the view itself as the root for the lookup.
    this(target, target);
  }

  @UiThread
  public DIYListView_ViewBinding(DIYListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_catagory, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DIYListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
