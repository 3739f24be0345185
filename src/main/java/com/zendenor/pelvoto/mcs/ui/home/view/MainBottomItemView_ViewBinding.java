/*
 * Binds MainBottomItemView's five annotated fields to views found by id and type, in the form
 * ButterKnife.bind looks up by the target's class, and sets them back to null in unbind.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MainBottomItemView_ViewBinding implements Unbinder {
  private MainBottomItemView target;

  @UiThread
  public MainBottomItemView_ViewBinding(MainBottomItemView target) {
    this(target, target);
  }

  @UiThread
  public MainBottomItemView_ViewBinding(MainBottomItemView target, View source) {
    // Every lookup is required, so a layout missing any of these ids fails here rather than
    // leaving a null field.
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBottomItemView target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.llPosition = null;
    target.iv_icon = null;
    target.tv_text = null;
    target.tv_label = null;
  }
}
