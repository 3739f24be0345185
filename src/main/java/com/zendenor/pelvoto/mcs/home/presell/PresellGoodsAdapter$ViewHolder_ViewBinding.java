/*
 * Finds the views of a presale goods row by id in the row view and stores them in the
 * PresellGoodsAdapter.ViewHolder fields, and unbind drops them again. All lookups run in the
 * constructor, so the layout must hold every listed id; a missing id or a view of another class
 * makes the constructor throw. The holder reference is cleared at the start of unbind, which makes
 * a second call throw IllegalStateException instead of repeating the clean-up.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PresellGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PresellGoodsAdapter.ViewHolder target;

  public PresellGoodsAdapter$ViewHolder_ViewBinding(PresellGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    // Typed as ProgressBar because the adapter sets its progress value directly.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrambleTv = Utils.findRequiredViewAsType(source, R.id.scramble_tv, "field 'scrambleTv'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.beginBtn = Utils.findRequiredViewAsType(source, R.id.begin_btn, "field 'beginBtn'", Button.class);
    // line is only shown or hidden, so no view type is requested.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    PresellGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the row's views while the holder object itself may still be
    // referenced.
    target.goodsIv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.limitTv = null;
    target.describeTv = null;
    target.progressBar = null;
    target.scrambleTv = null;
    target.percentTv = null;
    target.originalPriceTv = null;
    target.priceTv = null;
    target.beginBtn = null;
    target.line = null;
  }
}
