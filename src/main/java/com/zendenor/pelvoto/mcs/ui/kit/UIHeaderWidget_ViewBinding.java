/*
 * Looks up UIHeaderWidget's tv_text and iv_image views under a source view and stores them in the
 * widget's fields, then clears them on unbind. The one-argument constructor searches the widget
 * itself. findRequiredViewAsType fails when an id is absent or the view has another type.
 */
package com.zendenor.pelvoto.mcs.ui.kit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds UIHeaderWidget's views.
 */
public class UIHeaderWidget_ViewBinding implements Unbinder {
  private UIHeaderWidget target;

  @UiThread
  public UIHeaderWidget_ViewBinding(UIHeaderWidget target) {
    this(target, target);
  }

  @UiThread
  public UIHeaderWidget_ViewBinding(UIHeaderWidget target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIHeaderWidget target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.iv_image = null;
  }
}
