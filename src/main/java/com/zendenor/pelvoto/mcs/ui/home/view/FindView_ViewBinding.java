/*
 * Stores FindView's image and name views, found by R.id.iv_find and R.id.tv_name, on the view
 * itself. unbind clears both and throws if repeated.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds FindView's views.
 */
public class FindView_ViewBinding implements Unbinder {
  private FindView target;

  /**
   * Single-argument form where FindView is both the target and the root searched for ids.
   */
  @UiThread
  public FindView_ViewBinding(FindView target) {
    this(target, target);
  }

  @UiThread
  public FindView_ViewBinding(FindView target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not an ImageView, and the same holds
    // for the TextView lookup below.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
  }
}
