/*
 * Looks up the eight views of a MyWishAdapter.ViewHolder row by id and stores them in the holder's
 * fields. unbind later nulls the same eight fields and the stored target.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MyWishAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyWishAdapter.ViewHolder target;

  /**
   * Runs from ButterKnife.bind in ViewHolder's constructor, so the fields are filled before the
   * adapter binds any item.
   */
  public MyWishAdapter$ViewHolder_ViewBinding(MyWishAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the row layout or the view has
    // another type; the quoted field name is what its error message reports.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'pictureIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.helpCountTv = Utils.findRequiredViewAsType(source, R.id.help_count_tv, "field 'helpCountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusTv2 = Utils.findRequiredViewAsType(source, R.id.status_tv2, "field 'statusTv2'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    MyWishAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    this.target = null;

    target.pictureIv = null;
    target.nameTv = null;
    target.helpCountTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.statusTv2 = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
