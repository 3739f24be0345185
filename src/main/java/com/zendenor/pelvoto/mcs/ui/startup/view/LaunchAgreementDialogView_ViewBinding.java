/*
 * Binds the dialog's text view by id and clears it again on unbind; unbinding twice throws,
 * because target is nulled on the first call.
 */
package com.zendenor.pelvoto.mcs.ui.startup.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class LaunchAgreementDialogView_ViewBinding implements Unbinder {
  private LaunchAgreementDialogView target;

  @UiThread
  public LaunchAgreementDialogView_ViewBinding(LaunchAgreementDialogView target) {
    // A view binds against itself, so the same object is both the target and the root searched for
    // the id.
    this(target, target);
  }

  @UiThread
  public LaunchAgreementDialogView_ViewBinding(LaunchAgreementDialogView target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if that view is not a TextView.
    target.tv_dialog_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text, "field 'tv_dialog_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchAgreementDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_text = null;
  }
}
