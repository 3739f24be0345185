/*
 * Binds PayOrderActivity's nine view fields from their ids and attaches click listeners that
 * forward five views to the activity's single onClick, then reverses both on unbind. Lookups fail
 * at once when an id is missing or has the wrong type, so the layout, these ids and the activity's
 * @BindView and @OnClick annotations must agree. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.order.view.PayStateView;
import com.zendenor.pelvoto.mcs.ui.order.view.PayView;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * The five click views are held only so unbind can remove their listeners. bt_pay and
   * bt_notify_wx are also bound as fields.
   */
  private View view_pcv_weixin;

  private View view_pcv_alipay;

  private View view_bt_pay;

  private View view_bt_order_detail;

  private View view_bt_notify_wx;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    // Set first, so that unbind can later tell a live binding from a cleared one.
    this.target = target;

    View view;
    target.payStateView = Utils.findRequiredViewAsType(source, R.id.psv, "field 'payStateView'", PayStateView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'priceView'", PriceView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", PayView.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llPayResult = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'llPayResult'", LinearLayout.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.btNotifyWx = Utils.findRequiredViewAsType(source, R.id.bt_notify_wx, "field 'btNotifyWx'", Button.class);
    view = Utils.findRequiredView(source, R.id.pcv_weixin, "method 'onClick'");
    view_pcv_weixin = view;
    // Debounced listeners ignore a tap that follows another before the main thread resets them, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's switch on the view id picks the action, so an id added here needs a
        // matching case there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcv_alipay, "method 'onClick'");
    view_pcv_alipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_pay is looked up a second time for its listener; both lookups return the same view as
    // btPay.
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    view_bt_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_detail, "method 'onClick'");
    view_bt_order_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_notify_wx, "method 'onClick'");
    view_bt_notify_wx = view;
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
    PayOrderActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these fields in the activity gets null.
    target.payStateView = null;
    target.priceView = null;
    target.tvOrderId = null;
    target.payView = null;
    target.btPay = null;
    target.llPay = null;
    target.llPayResult = null;
    target.tvPayResult = null;
    target.btNotifyWx = null;

    // Removing the listeners stops clicks on views that are still attached from reaching an
    // unbound activity.
    view_pcv_weixin.setOnClickListener(null);
    view_pcv_weixin = null;
    view_pcv_alipay.setOnClickListener(null);
    view_pcv_alipay = null;
    view_bt_pay.setOnClickListener(null);
    view_bt_pay = null;
    view_bt_order_detail.setOnClickListener(null);
    view_bt_order_detail = null;
    view_bt_notify_wx.setOnClickListener(null);
    view_bt_notify_wx = null;
  }
}
