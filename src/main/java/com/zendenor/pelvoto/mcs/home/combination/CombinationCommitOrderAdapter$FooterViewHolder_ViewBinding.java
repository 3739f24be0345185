/*
 * Binds the footer row's total, discount and paid price TextViews to a FooterViewHolder and clears
 * them on unbind. A missing id, or a view that is not a TextView, throws IllegalStateException
 * during binding.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CombinationCommitOrderAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public CombinationCommitOrderAdapter.FooterViewHolder target;

  public CombinationCommitOrderAdapter$FooterViewHolder_ViewBinding(
      CombinationCommitOrderAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.discountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'discountsTv'", TextView.class);
    target.realityTv = Utils.findRequiredViewAsType(source, R.id.reality_tv, "field 'realityTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CombinationCommitOrderAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTv = null;
    target.discountsTv = null;
    target.realityTv = null;
  }
}
