/*
 * Wires each view field of the order row holder to its child view in the row, looked up by id, and
 * later clears those references. The constructor fills every field; unbind may then run once.
 */
package com.zendenor.pelvoto.mcs.ui.zc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

// Generated code from Butter Knife. Do not modify!
public class ZcOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZcOrderAdapter.ViewHolder target;

  @UiThread
  public ZcOrderAdapter$ViewHolder_ViewBinding(ZcOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given type. The
    // quoted field name labels the error raised if the view is missing or of the wrong type.
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.positive_btn, "field 'positiveBtn'", Button.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.negative_btn, "field 'negativeBtn'", Button.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcOrderAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the target reference was already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.orderTv = null;
    target.goodsTv = null;
    target.totalTv = null;
    target.statusIv = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
    target.goodsList = null;
  }
}
