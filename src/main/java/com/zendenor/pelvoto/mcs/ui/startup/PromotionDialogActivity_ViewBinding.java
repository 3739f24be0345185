/*
 * Binds PromotionDialogActivity's views. The cover image is stored in iv_promotion and also gets a
 * click listener, while the close icon gets only a listener. Both clicks go to target.onClick,
 * which switches on the view id. The two clickable views are kept so unbind can remove their
 * listeners after clearing target and its field. A second unbind throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds PromotionDialogActivity's views and click handlers.
 */
public class PromotionDialogActivity_ViewBinding implements Unbinder {
  private PromotionDialogActivity target;

  private View view_iv_promotion;

  private View view_iv_close;

  @UiThread
  public PromotionDialogActivity_ViewBinding(final PromotionDialogActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_promotion, "field 'iv_promotion' and method 'onClick'");
    target.iv_promotion = Utils.castView(view, R.id.iv_promotion, "field 'iv_promotion'", ImageView.class);
    view_iv_promotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field on the activity, so only this binding holds it, in order to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_promotion = null;

    view_iv_promotion.setOnClickListener(null);
    view_iv_promotion = null;

    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
  }
}
