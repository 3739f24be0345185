/*
 * Copies each view of the goods dialog layout into a DialogViewHolder by resource id, and clears
 * those fields again in unbind. The constructor runs when ButterKnife.bind is called on a holder.
 * unbind may run only once: it sets target to null, and a second call throws
 * IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class ElectronicOrderDetailFragment$DialogViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is what marks the bindings as cleared.
   */
  public ElectronicOrderDetailFragment.DialogViewHolder target;

  public ElectronicOrderDetailFragment$DialogViewHolder_ViewBinding(ElectronicOrderDetailFragment.DialogViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.preIv = Utils.findRequiredViewAsType(source, R.id.pre_iv, "field 'preIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPrice_tv, "field 'originalPriceTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.extraTv = Utils.findRequiredViewAsType(source, R.id.extra_tv, "field 'extraTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicOrderDetailFragment.DialogViewHolder target = this.target;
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
