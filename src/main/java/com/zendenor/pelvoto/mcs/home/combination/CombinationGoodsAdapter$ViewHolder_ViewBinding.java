/*
 * Binds the ten views of one goods row into a CombinationGoodsAdapter.ViewHolder and clears them
 * on unbind. The ids must match the row layout that the adapter inflates, because any missing or
 * wrongly typed view stops the lookup with an exception.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * The target stays set between construction and unbind, and a null target marks a binding that has
 * already been released.
 */
public class CombinationGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CombinationGoodsAdapter.ViewHolder target;

  public CombinationGoodsAdapter$ViewHolder_ViewBinding(CombinationGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    // subTv and addTv are the minus and plus controls whose click handler in the adapter checks
    // the view id to decide the direction.
    target.subTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'subTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.numberEv = Utils.findRequiredViewAsType(source, R.id.number_ev, "field 'numberEv'", EditText.class);
    // selLayout and sellOutView are typed only as View because the adapter only toggles their
    // visibility.
    target.selLayout = Utils.findRequiredView(source, R.id.sel_layout, "field 'selLayout'");
    target.sellOutView = Utils.findRequiredView(source, R.id.sell_out_view, "field 'sellOutView'");
  }

  @Override
  public void unbind() {
    CombinationGoodsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, which makes a double release show up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.nameTv = null;
    target.specTv = null;
    target.limitTv = null;
    target.originalPriceTv = null;
    target.subTv = null;
    target.addTv = null;
    target.numberEv = null;
    target.selLayout = null;
    target.sellOutView = null;
  }
}
