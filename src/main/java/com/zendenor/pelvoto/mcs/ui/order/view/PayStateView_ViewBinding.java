/*
 * Binds PayStateView's notice text, payment panel and countdown text into its fields, and nulls
 * them on unbind.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PayStateView_ViewBinding implements Unbinder {
  private PayStateView target;

  @UiThread
  public PayStateView_ViewBinding(PayStateView target) {
    // Looks the ids up in the target view's own tree.
    this(target, target);
  }

  @UiThread
  public PayStateView_ViewBinding(PayStateView target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type. The quoted field name goes into the error
    // message.
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_remind_invalid, "field 'tvInvalid'", TextView.class);
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStateView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvalid = null;
    target.llWaitPay = null;
    target.tvTime = null;
  }
}
