/*
 * Binds OrderEntranceFragment's gridView to the GridView with id gridView in source, throwing if
 * the view is missing or has another class, and sets it back to null in unbind. Because the first
 * unbind sets target to null, a second unbind throws.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderEntranceFragment_ViewBinding implements Unbinder {
  public OrderEntranceFragment target;

  public OrderEntranceFragment_ViewBinding(OrderEntranceFragment target, View source)
  {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind()
  {
    // Copied into a local and then cleared, so a repeated unbind finds null and throws.
    OrderEntranceFragment target = this.target;
    if(target==null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.gridView = null;
  }
}
