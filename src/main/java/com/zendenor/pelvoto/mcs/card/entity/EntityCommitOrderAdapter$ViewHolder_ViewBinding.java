package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntityCommitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EntityCommitOrderAdapter.ViewHolder target;

  /**
   * All five row views must exist in the item layout, or binding fails.
   */
  public EntityCommitOrderAdapter$ViewHolder_ViewBinding(EntityCommitOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goodsIv, "field 'goodsIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.specTv, "field 'specTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EntityCommitOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so unbind can run only once; a second call throws.
    this.target = null;

    target.goodsIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.numberTv = null;
    target.priceTv = null;
  }
}
