/*
 * Looks up the image and retry button of a FailedView by id within a source view and nulls both on
 * unbind. The one-argument form searches the target itself, matching FailedView.init, which
 * inflates into the view.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class FailedView_ViewBinding implements Unbinder {
  private FailedView target;

  @UiThread
  public FailedView_ViewBinding(FailedView target) {
    this(target, target);
  }

  @UiThread
  public FailedView_ViewBinding(FailedView target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // Once this assignment runs, FailedView.setOnClickListener wires the button instead of falling
    // back to the whole-view listener.
    target.bt_click_retry = Utils.findRequiredViewAsType(source, R.id.bt_retry, "field 'bt_click_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedView target = this.target;
    // Clearing twice throws, since the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.bt_click_retry = null;
  }
}
