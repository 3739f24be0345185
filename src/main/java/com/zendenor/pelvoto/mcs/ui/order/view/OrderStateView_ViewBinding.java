/*
 * Binds OrderStateView's state text, payment panel and countdown text into its fields, and
 * attaches a click handler on the pay button that calls the view's onClick. unbind clears the
 * fields and detaches the handler.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderStateView_ViewBinding implements Unbinder {
  private OrderStateView target;

  private View grbPay;

  @UiThread
  public OrderStateView_ViewBinding(OrderStateView target) {
    this(target, target);
  }

  @UiThread
  public OrderStateView_ViewBinding(final OrderStateView target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_pending_pay, "field 'llWaitPay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pending_time, "field 'tvTime'", TextView.class);
    View view;
    // The button has no field of its own. It is kept in grbPay only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.grb_pay, "method 'onClick'");
    grbPay = view;
    // Butter Knife's debouncing listener drops a click that arrives before it has re-enabled
    // itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.llWaitPay = null;
    target.tvTime = null;

    grbPay.setOnClickListener(null);
    grbPay = null;
  }
}
