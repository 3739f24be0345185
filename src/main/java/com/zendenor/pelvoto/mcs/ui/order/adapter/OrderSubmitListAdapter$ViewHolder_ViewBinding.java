/*
 * Attaches the six views of one order-submit row to the fields of
 * OrderSubmitListAdapter.ViewHolder, looking each up by id in the row view, and detaches them
 * again in unbind; the constructor must run on the UI thread before the holder is bound, and
 * unbind works once.
 */
package com.zendenor.pelvoto.mcs.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderLableView;

public class OrderSubmitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; it becomes null once unbind has run, which is how a repeat call
   * is detected.
   */
  private OrderSubmitListAdapter.ViewHolder target;

  @UiThread
  public OrderSubmitListAdapter$ViewHolder_ViewBinding(OrderSubmitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view found is not of the given
    // class, and the quoted text names the field in that error.
    target.orderLableView = Utils.findRequiredViewAsType(source, R.id.olv, "field 'orderLableView'", OrderLableView.class);
    target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.iv_good_icon, "field 'ivGoodIcon'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", ImageView.class);
    target.tvGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_good_account, "field 'tvGoodAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above and throws instead of
    // clearing again.
    this.target = null;

    target.orderLableView = null;
    target.ivGoodIcon = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.ivYuan = null;
    target.tvGoodAccount = null;
  }
}
