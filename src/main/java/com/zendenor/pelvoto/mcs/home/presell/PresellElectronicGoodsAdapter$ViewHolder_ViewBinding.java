/*
 * Finds each view of a goods list row by id within the row view and assigns it to the matching
 * ViewHolder field, and unbind releases them. Every lookup happens in the constructor, so a row
 * layout that lacks a listed id fails as soon as the binding is made. The holder reference also
 * serves as a state flag: after one unbind it is null, and a further call throws
 * IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PresellElectronicGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PresellElectronicGoodsAdapter.ViewHolder target;

  public PresellElectronicGoodsAdapter$ViewHolder_ViewBinding(PresellElectronicGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    // operationLayout and qualificationLayout are taken as plain Views because the adapter only
    // toggles their visibility and sets click listeners on them.
    target.operationLayout = Utils.findRequiredView(source, R.id.operation_layout, "field 'operationLayout'");
    target.qualificationLayout = Utils.findRequiredView(source, R.id.qualification_layout, "field 'qualificationLayout'");
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'subTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    // numberEv must be an EditText because the adapter attaches text watchers, selection and touch
    // handling to it.
    target.numberEv = Utils.findRequiredViewAsType(source, R.id.number_ev, "field 'numberEv'", EditText.class);
  }

  @Override
  public void unbind() {
    PresellElectronicGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled only after the holder reference is cleared, so a failed second unbind
    // leaves nothing half done.
    target.image = null;
    target.nameTv = null;
    target.limitTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.operationLayout = null;
    target.qualificationLayout = null;
    target.pointTv = null;
    target.subTv = null;
    target.addTv = null;
    target.numberEv = null;
  }
}
