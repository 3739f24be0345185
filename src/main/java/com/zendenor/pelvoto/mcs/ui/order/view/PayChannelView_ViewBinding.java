/*
 * Binds PayChannelView's icon, name text, description text and check indicator image into its
 * fields, and nulls them on unbind so the binding no longer holds the children.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PayChannelView_ViewBinding implements Unbinder {
  private PayChannelView target;

  @UiThread
  public PayChannelView_ViewBinding(PayChannelView target) {
    // Uses the view itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public PayChannelView_ViewBinding(PayChannelView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type. The quoted field name goes into
    // its message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'tvPayDes'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPayType = null;
    target.tvPayDes = null;
    target.imageView = null;
  }
}
