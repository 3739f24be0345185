/*
 * Binds the eight row views of a SelectCouponAdapter.ViewHolder by id when constructed, and clears
 * them in unbind. The constructor fills every field before the holder is used, and unbind may run
 * only once per binding.
 */
package com.zendenor.pelvoto.mcs.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Holds the bound holder in target until unbind sets it to null.
 */
public class SelectCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectCouponAdapter.ViewHolder target;

  public SelectCouponAdapter$ViewHolder_ViewBinding(SelectCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id in source. The quoted field name
    // is used in the error raised when that check fails.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.maxDiscountsTv = Utils.findRequiredViewAsType(source, R.id.max_discounts_tv, "field 'maxDiscountsTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    SelectCouponAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.nameTv = null;
    target.typeTv = null;
    target.dateTv = null;
    target.numberTv = null;
    target.limitTv = null;
    target.maxDiscountsTv = null;
    target.explainTv = null;
    target.checkbox = null;
  }
}
