/*
 * Fills the image and button fields of a NoFoundView from ids inside a source view and nulls them
 * on unbind. With one argument the target is its own source, matching NoFoundView.init, which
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

public class NoFoundView_ViewBinding implements Unbinder {
  private NoFoundView target;

  @UiThread
  public NoFoundView_ViewBinding(NoFoundView target) {
    this(target, target);
  }

  @UiThread
  public NoFoundView_ViewBinding(NoFoundView target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // After this assignment, NoFoundView.setOnClickListener wires the button instead of falling
    // back to the whole-view listener.
    target.bt_go_main = Utils.findRequiredViewAsType(source, R.id.bt_go_main, "field 'bt_go_main'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoFoundView target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.bt_go_main = null;
  }
}
