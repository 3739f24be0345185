/*
 * Wires LoginActivity to its layout. The constructor looks up the phone and code inputs, the
 * verification-code TimerButton, the login Button and the agreement CheckBox. Clicks on four views
 * all go to the single target.onClick, which has to tell them apart by view id. Each clickable
 * view is also kept in a private field, so unbind can detach its listener after clearing the
 * activity's fields. The debounced listeners filter out clicks that fire in quick succession.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds LoginActivity's views and click handlers.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_bt_login;

  private View view_bt_send_veri_code;

  private View view_tv_privacy_policy;

  private View view_tv_user_agreement;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    // findRequiredView throws, naming the quoted field and method, when the id is missing from the
    // layout. A renamed id therefore fails when binding runs, not later as a null.
    view = Utils.findRequiredView(source, R.id.bt_send_veri_code, "field 'bt_send_veri_code' and method 'onClick'");
    // castView checks that the found view really is a TimerButton, so a layout that uses another
    // class fails here.
    target.bt_send_veri_code = Utils.castView(view, R.id.bt_send_veri_code, "field 'bt_send_veri_code'", TimerButton.class);
    view_bt_send_veri_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClick'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    view_bt_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    // The privacy policy and user agreement links get only listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    view_tv_privacy_policy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view_tv_user_agreement = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_sms_code = null;
    target.bt_send_veri_code = null;
    target.bt_login = null;
    target.checkBox = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    view_bt_login.setOnClickListener(null);
    view_bt_login = null;

    view_bt_send_veri_code.setOnClickListener(null);
    view_bt_send_veri_code = null;

    view_tv_privacy_policy.setOnClickListener(null);
    view_tv_privacy_policy = null;

    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
  }
}
