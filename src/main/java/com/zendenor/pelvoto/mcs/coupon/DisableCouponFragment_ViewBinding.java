/*
 * Sets a DisableCouponFragment's recyclerView field from the view with id recycler_view under the
 * given source, and nulls it on unbind.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class DisableCouponFragment_ViewBinding implements Unbinder {
  public DisableCouponFragment target;

  public DisableCouponFragment_ViewBinding(DisableCouponFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or it is not a RecyclerView; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DisableCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
