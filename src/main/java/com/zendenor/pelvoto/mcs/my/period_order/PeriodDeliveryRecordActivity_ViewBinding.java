/*
 * Finds the record list's RecyclerView by id in the given view and assigns it to the activity;
 * unbind clears the field and the link to the activity. A missing or wrongly typed view makes the
 * constructor throw.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PeriodDeliveryRecordActivity_ViewBinding implements Unbinder {
  public PeriodDeliveryRecordActivity target;

  public PeriodDeliveryRecordActivity_ViewBinding(PeriodDeliveryRecordActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_record_rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PeriodDeliveryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
