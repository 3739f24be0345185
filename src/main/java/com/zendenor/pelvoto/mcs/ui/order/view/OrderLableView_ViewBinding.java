/*
 * Binds the badge's three child views into the fields of an OrderLableView and clears them again
 * on unbind. ButterKnife.bind in the view's constructor creates this binding.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderLableView_ViewBinding implements Unbinder {
  private OrderLableView target;

  @UiThread
  public OrderLableView_ViewBinding(OrderLableView target) {
    // Uses the target view itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public OrderLableView_ViewBinding(OrderLableView target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a LinearLayout. The quoted field name goes into that
    // error message.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLableView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivIcon = null;
    target.tvContent = null;
  }
}
