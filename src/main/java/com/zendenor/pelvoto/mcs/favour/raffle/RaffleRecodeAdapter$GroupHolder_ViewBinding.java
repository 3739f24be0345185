/*
 * Finds the group header's name TextView in an inflated header view, stores it into a
 * RaffleRecodeAdapter.GroupHolder, and clears it again on unbind.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class RaffleRecodeAdapter$GroupHolder_ViewBinding implements Unbinder {
  public RaffleRecodeAdapter.GroupHolder target;

  public RaffleRecodeAdapter$GroupHolder_ViewBinding(RaffleRecodeAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RaffleRecodeAdapter.GroupHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
