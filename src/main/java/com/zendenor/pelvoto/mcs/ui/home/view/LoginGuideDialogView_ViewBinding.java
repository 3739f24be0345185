/*
 * ButterKnife binding for LoginGuideDialogView, which has no bound fields. Every constructor ends
 * in the Context one, which does nothing. unbind has nothing to clear, so calling it again does
 * not throw.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class LoginGuideDialogView_ViewBinding implements Unbinder {
  @UiThread
  public LoginGuideDialogView_ViewBinding(LoginGuideDialogView target) {
    this(target, target.getContext());
  }

  /**
   * @deprecated Use {@link #LoginGuideDialogView_ViewBinding(LoginGuideDialogView)} for direct creation.
   */
  @Deprecated
  @UiThread
  public LoginGuideDialogView_ViewBinding(LoginGuideDialogView target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public LoginGuideDialogView_ViewBinding(LoginGuideDialogView target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
