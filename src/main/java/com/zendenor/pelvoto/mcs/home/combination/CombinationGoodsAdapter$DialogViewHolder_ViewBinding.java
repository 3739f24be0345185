/*
 * Binds the views of a goods dialog layout into the fields of a
 * CombinationGoodsAdapter.DialogViewHolder and later clears them. The constructor does all lookups
 * at once, and unbind releases them so the holder no longer keeps the view tree alive.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

/**
 * Holds the bound holder until unbind, and unbind uses a null value here to tell that the bindings
 * were already cleared.
 */
public class CombinationGoodsAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  public CombinationGoodsAdapter.DialogViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if its id is missing from source or its
   * view has a different type, so the layout must contain all ten ids.
   */
  public CombinationGoodsAdapter$DialogViewHolder_ViewBinding(CombinationGoodsAdapter.DialogViewHolder target,
      View source) {
    this.target = target;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.preIv = Utils.findRequiredViewAsType(source, R.id.pre_iv, "field 'preIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    // line is only ever used as a plain View, so it is found without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.extraTv = Utils.findRequiredViewAsType(source, R.id.extra_tv, "field 'extraTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CombinationGoodsAdapter.DialogViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields of a holder that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // points at the holder.
    this.target = null;

    target.banner = null;
    target.preIv = null;
    target.nextIv = null;
    target.closeIv = null;
    target.nameTv = null;
    target.limitTv = null;
    target.originalPriceTv = null;
    target.specTv = null;
    target.line = null;
    target.extraTv = null;
  }
}
