/*
 * Looks up the six views of the commit-order footer row by id and stores them on the footer
 * holder, then nulls them again on unbind. All lookups happen once in the constructor. Unbind may
 * run only once: the holder reference is dropped first, so a second call throws.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntityCommitOrderAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public EntityCommitOrderAdapter.FooterViewHolder target;

  public EntityCommitOrderAdapter$FooterViewHolder_ViewBinding(EntityCommitOrderAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once, with the
    // quoted field name in the message.
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.couponLayout = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout'");
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", TextView.class);
    target.couponNumberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'couponNumberTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EntityCommitOrderAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTitle = null;
    target.totalTv = null;
    target.couponLayout = null;
    target.iconTv = null;
    target.couponNumberTv = null;
    target.payTv = null;
  }
}
