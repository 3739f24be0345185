/*
 * Looks up each widget of ExchangeResultActivity by id in a root view and assigns it to the
 * matching activity field. unbind later sets those fields back to null. Binding has to happen
 * before any code reads the fields, and unbind is valid only once per binding.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.order.view.ExpressInfoView;

public class ExchangeResultActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity only between construction and unbind. It is set to null in unbind to
   * mark the bindings as cleared.
   */
  private ExchangeResultActivity target;

  @UiThread
  public ExchangeResultActivity_ViewBinding(ExchangeResultActivity target) {
    // Uses the window's decor view as the root. The content layout must therefore already be
    // attached, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeResultActivity_ViewBinding(ExchangeResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or the view has the wrong
    // class. The quoted field description is used in that error, so a layout that lacks any one of
    // these twelve ids fails binding.
    target.tbCardInfoData = Utils.findRequiredViewAsType(source, R.id.tl_cardinfo_data, "field 'tbCardInfoData'", TableLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvExchangeState = Utils.findRequiredViewAsType(source, R.id.tv_exchange_state, "field 'tvExchangeState'", TextView.class);
    target.trExchangeData = Utils.findRequiredViewAsType(source, R.id.tr_exchange_date, "field 'trExchangeData'", TableRow.class);
    target.tvExchangeDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvExchangeDate'", TextView.class);
    target.llProductData = Utils.findRequiredViewAsType(source, R.id.ll_product_data, "field 'llProductData'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.expressInfoView = Utils.findRequiredViewAsType(source, R.id.ev_expressinfo, "field 'expressInfoView'", ExpressInfoView.class);
    target.tbReceiverData = Utils.findRequiredViewAsType(source, R.id.tb_receiver_data, "field 'tbReceiverData'", TableLayout.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above also catches a repeat unbind.
    this.target = null;

    target.tbCardInfoData = null;
    target.tvCardNumber = null;
    target.tvExchangeState = null;
    target.trExchangeData = null;
    target.tvExchangeDate = null;
    target.llProductData = null;
    target.llProduct = null;
    target.expressInfoView = null;
    target.tbReceiverData = null;
    target.tvReceiverName = null;
    target.tvMobileNumber = null;
    target.tvReceiverAddress = null;
  }
}
