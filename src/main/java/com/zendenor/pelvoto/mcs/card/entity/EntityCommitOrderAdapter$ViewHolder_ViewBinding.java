/*
 * Fills the commit-order item holder with its image view and four text views from the row view,
 * and clears them on unbind. The constructor does every lookup at once, so a row layout missing
 * any of these ids fails when the holder is created, not during a later bind.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntityCommitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EntityCommitOrderAdapter.ViewHolder target;

  public EntityCommitOrderAdapter$ViewHolder_ViewBinding(EntityCommitOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EntityCommitOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.numberTv = null;
    target.priceTv = null;
  }
}
