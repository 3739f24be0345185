/*
 * Binds the list RecyclerView of a StarShopListActivity. The constructor finds the required view
 * and stores it on the target, and unbind clears it again.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class StarShopListActivity_ViewBinding implements Unbinder {
  public StarShopListActivity target;

  public StarShopListActivity_ViewBinding(StarShopListActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks a RecyclerView with id list_rv.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarShopListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
