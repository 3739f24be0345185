/*
 * Finds the four child-row views (name text, date text, operation button, divider line) by id in
 * an inflated row and stores them into the given RaffleRecodeAdapter.ChildHolder. unbind clears
 * those fields again.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class RaffleRecodeAdapter$ChildHolder_ViewBinding implements Unbinder {
  public RaffleRecodeAdapter.ChildHolder holder;

  public RaffleRecodeAdapter$ChildHolder_ViewBinding(RaffleRecodeAdapter.ChildHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name is only used in that error message.
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    holder.operationBtn = Utils.findRequiredViewAsType(source, R.id.operation_btn, "field 'operationBtn'", Button.class);
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    RaffleRecodeAdapter.ChildHolder holder = this.holder;
    // Unbinding works once: the reference is nulled just below, so a second call throws instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.nameTv = null;
    holder.dataTv = null;
    holder.operationBtn = null;
    holder.line = null;
  }
}
