/*
 * Attaches the three TextViews of a PointRecordAdapter row to its ViewHolder, and clears them when
 * unbound. unbind works only once; a later call throws because holder is already null.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PointRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PointRecordAdapter.ViewHolder holder;

  public PointRecordAdapter$ViewHolder_ViewBinding(PointRecordAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted field text goes into that error message.
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    holder.dataTv = Utils.findRequiredViewAsType(source, R.id.dataTv, "field 'dataTv'", TextView.class);
    holder.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PointRecordAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.nameTv = null;
    holder.dataTv = null;
    holder.numberTv = null;
  }
}
