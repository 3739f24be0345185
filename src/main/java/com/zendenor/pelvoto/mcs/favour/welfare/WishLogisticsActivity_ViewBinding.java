/*
 * Fills WishLogisticsActivity's company, order number and address labels and its trace list from
 * the activity's view tree, and releases them in unbind. showParcel writes all four, so the
 * binding must run before any answer arrives. A missing view, or one of another type, makes the
 * constructor throw.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WishLogisticsActivity_ViewBinding implements Unbinder {
  public WishLogisticsActivity target;

  @UiThread
  public WishLogisticsActivity_ViewBinding(final WishLogisticsActivity target, View source) {
    this.target = target;

    target.companyTv = Utils.findRequiredViewAsType(source, R.id.companyTv, "field 'companyTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own target makes a second unbind fail here instead of running twice.
    this.target = null;

    target.companyTv = null;
    target.orderNumTv = null;
    target.addressTv = null;
    target.listView = null;
  }
}
