/*
 * Binds one goods row of the commit-order list. The image, name, spec, quantity and price views
 * are looked up under the row view and stored on the ViewHolder, and unbind nulls them again. No
 * listeners are attached, so unbind only clears fields.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CombinationCommitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CombinationCommitOrderAdapter.ViewHolder target;

  public CombinationCommitOrderAdapter$ViewHolder_ViewBinding(
      CombinationCommitOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not the requested class.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CombinationCommitOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.numberTv = null;
    target.priceTv = null;
  }
}
