/*
 * Binds PayOrderActivity's views by id and wires the pay button. A click passes two debounces.
 * With the Alipay box checked, it shows the paying dialog and requests an Alipay order through
 * PayUrlCallback. Otherwise it shows a toast if WeChat is missing, or else the dialog plus a
 * WeChat Pay order through WxOrderCallback. unbind clears every bound field and the button
 * listener.
 */
package com.zendenor.pelvoto.mcs.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

import app.activity.OrderApi;
import app.net.CommonUtils;
import app.pay.presenter.PayOrderPresenter;
import app.pay.presenter.PayUrlCallback;
import app.pay.presenter.WxOrderCallback;
import app.ui.debounce.DebouncedClickListener;

public class PayOrderActivity_ViewBinding implements Unbinder {
  public PayOrderActivity target;

  /**
   * Holds the pay button so unbind can remove its click listener.
   */
  public View view2131231377;

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;
    View view;
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderSumTv = Utils.findRequiredViewAsType(source, R.id.order_sum_tv, "field 'orderSumTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.aliCb = Utils.findRequiredViewAsType(source, R.id.ali_cb, "field 'aliCb'", AppCompatCheckBox.class);
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wxCb'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (DebouncedClickListener.tryAcquireClick()) {
          // Whenever the Alipay box is not checked, the click is treated as a WeChat Pay request.
          if (target.aliCb.isChecked()) {
            target.showPayDialog();
            PayOrderPresenter presenter = (PayOrderPresenter) target.presenter;
            ((OrderApi) presenter.model).getAlipayOrder(target.orderId, 1, new PayUrlCallback(presenter));
          } else if (!target.wxApi.isWXAppInstalled()) {
            CommonUtils.showToast(target, target.getString(R.string.login_wechat_not_installed));
          } else {
            target.showPayDialog();
            PayOrderPresenter presenter = (PayOrderPresenter) target.presenter;
            ((OrderApi) presenter.model).getWechatPayOrder(target.orderId, 1, new WxOrderCallback(presenter));
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumTv = null;
    target.orderSumTv = null;
    target.orderTimeTv = null;
    target.aliCb = null;
    target.wxCb = null;
    target.payBtn = null;

    view2131231377.setOnClickListener(null);
    view2131231377 = null;
  }
}
