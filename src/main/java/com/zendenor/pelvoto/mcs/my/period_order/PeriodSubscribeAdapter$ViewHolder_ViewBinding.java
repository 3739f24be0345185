/*
 * Binds the six views of a subscription row to the holder's fields by id: image, name, spec,
 * remaining count, next date and action button. unbind nulls them all again. Each lookup throws
 * when its id is absent or the view has another type, so the row layout must keep all six ids.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PeriodSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PeriodSubscribeAdapter.ViewHolder target;

  public PeriodSubscribeAdapter$ViewHolder_ViewBinding(PeriodSubscribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_iv_image, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_item_name, "field 'nameTv'", TextView.class);
    // The spec field is looked up under the period id; the adapter writes the sku name and the
    // cycle length into it.
    target.specTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_period, "field 'specTv'", TextView.class);
    target.residueTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_residue_period, "field 'residueTv'", TextView.class);
    target.nextDateTv = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_tv_next_date, "field 'nextDateTv'", TextView.class);
    target.operationBtn = Utils.findRequiredViewAsType(source, R.id.item_period_subscribe_btn_operation, "field 'operationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PeriodSubscribeAdapter.ViewHolder target = this.target;
    // Calling unbind after the target has been cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.residueTv = null;
    target.nextDateTv = null;
    target.operationBtn = null;
  }
}
