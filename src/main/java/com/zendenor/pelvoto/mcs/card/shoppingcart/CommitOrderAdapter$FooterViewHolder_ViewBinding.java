/*
 * Binds the six views of a CommitOrderAdapter footer holder by id under its root view, so the
 * adapter can write totals and coupon text into them. unbind nulls those fields again, and it may
 * run only once for each binding.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommitOrderAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public CommitOrderAdapter.FooterViewHolder holder;

  public CommitOrderAdapter$FooterViewHolder_ViewBinding(CommitOrderAdapter.FooterViewHolder holder, View source) {
    this.holder = holder;

    // couponLayout is bound as a plain View; the other five must be TextViews, or the typed lookup
    // fails.
    holder.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    holder.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    holder.couponLayout = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout'");
    holder.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", TextView.class);
    holder.couponNumberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'couponNumberTv'", TextView.class);
    holder.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitOrderAdapter.FooterViewHolder holder = this.holder;
    // Throws on a second call, because holder is already null by then.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.totalTitle = null;
    holder.totalTv = null;
    holder.couponLayout = null;
    holder.iconTv = null;
    holder.couponNumberTv = null;
    holder.payTv = null;
  }
}
