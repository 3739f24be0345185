/*
 * Binds MyOrderListActivity's view fields to views looked up by id and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, and the
 * field description in each call goes into that error message.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrClassicFrameLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.selectThreeView = Utils.findRequiredViewAsType(source, R.id.stv, "field 'selectThreeView'", SelectThreeView.class);
    target.ptr_order_list = Utils.findRequiredViewAsType(source, R.id.pcfl, "field 'ptr_order_list'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataView = Utils.findRequiredViewAsType(source, R.id.edv, "field 'emptyDataView'", EmptyDataView.class);
    target.generalLayout = Utils.findRequiredViewAsType(source, R.id.general_root, "field 'generalLayout'", ViewGroup.class);
    target.zcLayout = Utils.findRequiredViewAsType(source, R.id.zc_root, "field 'zcLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Unbinding is allowed once: the target reference is cleared first, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from keeping references to its views after
    // unbinding.
    target.selectThreeView = null;
    target.ptr_order_list = null;
    target.recyclerView = null;
    target.emptyDataView = null;
    target.generalLayout = null;
    target.zcLayout = null;
  }
}
