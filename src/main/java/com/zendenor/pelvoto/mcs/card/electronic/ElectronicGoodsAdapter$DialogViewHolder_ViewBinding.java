/*
 * Binds the views of one dialog layout into an ElectronicGoodsAdapter.DialogViewHolder and later
 * clears them. The constructor looks up each required view by id in the source view and stores it
 * on the holder. unbind() drops the holder reference first and then nulls every field, so the
 * holder no longer keeps the layout's views alive.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class ElectronicGoodsAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  public ElectronicGoodsAdapter.DialogViewHolder target;

  /**
   * Each lookup goes through ButterKnife's required-view helpers, so a layout that lacks one of
   * these ids fails here, during binding, rather than later when the field is used.
   */
  public ElectronicGoodsAdapter$DialogViewHolder_ViewBinding(ElectronicGoodsAdapter.DialogViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.preIv = Utils.findRequiredViewAsType(source, R.id.pre_iv, "field 'preIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    // The line view is bound as a plain View with no type check, because only View methods are
    // needed on it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.extraTv = Utils.findRequiredViewAsType(source, R.id.extra_tv, "field 'extraTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicGoodsAdapter.DialogViewHolder target = this.target;
    // Calling unbind twice is an error: the first call sets target to null, so a second call
    // throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.preIv = null;
    target.nextIv = null;
    target.closeIv = null;
    target.nameTv = null;
    target.limitTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.specTv = null;
    target.line = null;
    target.extraTv = null;
  }
}
