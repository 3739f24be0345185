/*
 * Looks up the list-row views of an ElectronicGoodsAdapter.ViewHolder by id in the row root and
 * assigns them to its public fields. unbind() later nulls each of those fields so the views can be
 * released. The ViewHolder constructor triggers this binding through ButterKnife.bind.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ElectronicGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ElectronicGoodsAdapter.ViewHolder target;

  /**
   * A missing or wrongly typed view for any of these ids makes the required-view lookup fail while
   * the row is being created.
   */
  public ElectronicGoodsAdapter$ViewHolder_ViewBinding(ElectronicGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'subTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.numberEv = Utils.findRequiredViewAsType(source, R.id.number_ev, "field 'numberEv'", EditText.class);
  }

  @Override
  public void unbind() {
    ElectronicGoodsAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.nameTv = null;
    target.limitTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.subTv = null;
    target.addTv = null;
    target.numberEv = null;
  }
}
