/*
 * Binds MilkExchangeActivity's views and click handling from a root view, and undoes the binding
 * in unbind. Five fields are looked up by id. The send-code button and the grb view both forward
 * clicks to the activity's onClick through debouncing listeners. unbind clears the fields and
 * listeners, and a second call fails.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;
import com.zendenor.pelvoto.mcs.ui.user.view.SelectAddressView;
import com.zendenor.pelvoto.mcs.ui.view.WhiteRoundInput;

public class MilkExchangeActivity_ViewBinding implements Unbinder {
  private MilkExchangeActivity target;

  private View btSendVeriCodeView;

  private View grbView;

  @UiThread
  public MilkExchangeActivity_ViewBinding(MilkExchangeActivity target) {
    // With only the activity given, its window decor view is the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MilkExchangeActivity_ViewBinding(final MilkExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so a layout lacking
    // one of these views fails here rather than later.
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_milk_exchange_number, "field 'tvCardNumber'", TextView.class);
    target.selectAddressView = Utils.findRequiredViewAsType(source, R.id.sav_milk, "field 'selectAddressView'", SelectAddressView.class);
    target.tvVcPhone = Utils.findRequiredViewAsType(source, R.id.tv_vc_phone, "field 'tvVcPhone'", TextView.class);
    target.whiteRoundInput = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'whiteRoundInput'", WhiteRoundInput.class);
    view = Utils.findRequiredView(source, R.id.bt_send_veri_code, "field 'btSendVeriCode' and method 'onClick'");
    target.btSendVeriCode = Utils.castView(view, R.id.bt_send_veri_code, "field 'btSendVeriCode'", TimerButton.class);
    btSendVeriCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // grb gets no field on the activity; only its view is kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.grb, "method 'onClick'");
    grbView = view;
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
    MilkExchangeActivity target = this.target;
    // target also serves as the bound flag: null means the views are already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.selectAddressView = null;
    target.tvVcPhone = null;
    target.whiteRoundInput = null;
    target.btSendVeriCode = null;

    btSendVeriCodeView.setOnClickListener(null);
    btSendVeriCodeView = null;
    grbView.setOnClickListener(null);
    grbView = null;
  }
}
