/*
 * Assigns PriceView's iv_yuan and tv_value from the layout by id and clears them on unbind; no
 * click listeners are involved.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PriceView_ViewBinding implements Unbinder {
  private PriceView target;

  @UiThread
  public PriceView_ViewBinding(PriceView target) {
    this(target, target);
  }

  @UiThread
  public PriceView_ViewBinding(PriceView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or belongs to
    // another view type.
    target.iv_yuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'iv_yuan'", ImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yuan = null;
    target.tv_value = null;
  }
}
