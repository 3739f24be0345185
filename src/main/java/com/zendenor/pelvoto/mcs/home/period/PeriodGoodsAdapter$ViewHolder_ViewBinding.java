/*
 * Binds the five views of a PeriodGoodsAdapter row to its ViewHolder fields and clears them again
 * on unbind; each lookup throws if the row layout lacks the id or the view has another type.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PeriodGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PeriodGoodsAdapter.ViewHolder target;

  public PeriodGoodsAdapter$ViewHolder_ViewBinding(PeriodGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'specTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'buyTv'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PeriodGoodsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.buyTv = null;
    target.buyBtn = null;
  }
}
