/*
 * Binds MyCouponActivity's views: it looks up recyclerView and gives the f_order_state view a
 * debounced click that opens /coupon/home. unbind reverses both and may run only once.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  public MyCouponActivity target;

  public View homeView;

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the given view tree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.f_order_state, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ARouter.getInstance().build("/coupon/home").navigation();
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind finds target already cleared and throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    homeView.setOnClickListener(null);
    homeView = null;
  }
}
