/*
 * Connects UpdateAddressActivity's annotated fields to views found under a root view, and routes
 * clicks on the area text and the delete button to the activity's onClick. unbind reverses this by
 * clearing the fields and removing both click listeners, and it may be called only once.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  private View tvAreaClickView;

  private View deleteClickView;

  @UiThread
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
    // that drops one of these views fails here rather than at first use.
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Kept so unbind can detach the listener later.
    tvAreaClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.st, "field 'aSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.grb_delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.grb_delete, "field 'delete'", GreenRoundButton.class);
    deleteClickView = view;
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
    UpdateAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiver = null;
    target.etPhoneNumber = null;
    target.tvArea = null;
    target.etDetailAddress = null;
    target.aSwitch = null;
    target.delete = null;

    // Removing the listeners stops the views from keeping a reference to the target through the
    // anonymous classes.
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
