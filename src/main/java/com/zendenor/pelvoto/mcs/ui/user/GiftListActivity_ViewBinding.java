/*
 * Binds GiftListActivity's pull-to-refresh container (id pcfl) and its RecyclerView (id rv) to the
 * activity's fields, and clears both on unbind. A second unbind throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrClassicFrameLayout;

public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target) {
    // The one-argument form searches the activity window's decor view, so views anywhere in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftListActivity_ViewBinding(final GiftListActivity target, View source) {
    this.target = target;

    target.ptr_gift_list = Utils.findRequiredViewAsType(source, R.id.pcfl, "field 'ptr_gift_list'", PtrClassicFrameLayout.class);
    // Field names differ from the layout ids (pcfl and rv), so a renamed id has to change here as
    // well.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr_gift_list = null;
    target.recyclerView = null;
  }
}
