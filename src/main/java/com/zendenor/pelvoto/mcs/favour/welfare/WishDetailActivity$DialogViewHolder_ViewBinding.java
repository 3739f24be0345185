/*
 * Binds the dialog holder's ten fields to views found by id inside the source view. ButterKnife's
 * findRequiredView helpers throw if an id is missing, and findRequiredViewAsType also throws if
 * the view has the wrong type. The description strings only name the field in that error. unbind
 * clears the stored target first and then nulls every field. A second unbind call finds the target
 * already null and throws, so each binding can be released only once.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class WishDetailActivity$DialogViewHolder_ViewBinding implements Unbinder {
  public WishDetailActivity.DialogViewHolder target;

  public WishDetailActivity$DialogViewHolder_ViewBinding(WishDetailActivity.DialogViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.preIv = Utils.findRequiredViewAsType(source, R.id.preIv, "field 'preIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // Line is bound as a plain View because only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.extraTv = Utils.findRequiredViewAsType(source, R.id.extraTv, "field 'extraTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WishDetailActivity.DialogViewHolder target = this.target;
    // Guards against a second unbind; the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.preIv = null;
    target.nextIv = null;
    target.closeIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.numberTv = null;
    target.timeTv = null;
    target.line = null;
    target.extraTv = null;
  }
}
