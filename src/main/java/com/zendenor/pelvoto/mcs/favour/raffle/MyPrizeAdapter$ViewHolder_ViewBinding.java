/*
 * Fills the seven view fields of MyPrizeAdapter.ViewHolder from an inflated prize item, matching
 * each id to its field and checking the widget type. Construction throws if the layout lacks any
 * of these ids. unbind clears the fields once; after that target is null, and a repeat call throws
 * IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MyPrizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyPrizeAdapter.ViewHolder target;

  public MyPrizeAdapter$ViewHolder_ViewBinding(MyPrizeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.getTv = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'getTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    // The Button type is checked here, so a layout that declares btn as another widget fails when
    // the row is bound, not later when the adapter styles the button.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    MyPrizeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.getTv = null;
    target.dateTv = null;
    target.endDateTv = null;
    target.btn = null;
  }
}
