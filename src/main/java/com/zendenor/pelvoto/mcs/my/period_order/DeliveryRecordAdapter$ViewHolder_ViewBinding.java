/*
 * Looks up the three text views of a delivery-record row by id and assigns them to the holder's
 * fields, then clears them again on unbind. A missing id, or a view of another type, makes the
 * lookup throw, so the row layout must contain all three.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class DeliveryRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeliveryRecordAdapter.ViewHolder target;

  public DeliveryRecordAdapter$ViewHolder_ViewBinding(DeliveryRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.countTv = Utils.findRequiredViewAsType(source, R.id.delivery_record_tv_count, "field 'countTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.delivery_record_tv_data, "field 'dataTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.delivery_record_tv_status, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryRecordAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTv = null;
    target.statusTv = null;
    target.countTv = null;
  }
}
