/*
 * Binds the address screen's list_view to ZcSelectAddressActivity.listView and clears it again on
 * unbind. findRequiredViewAsType fails fast when that view is missing or is not a ListView.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ZcSelectAddressActivity_ViewBinding implements Unbinder {
  public ZcSelectAddressActivity target;

  public ZcSelectAddressActivity_ViewBinding(ZcSelectAddressActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ZcSelectAddressActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
