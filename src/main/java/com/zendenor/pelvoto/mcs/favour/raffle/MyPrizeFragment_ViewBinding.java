/*
 * Binds MyPrizeFragment's refresh layout and recycler view by id from its inflated layout. Each
 * view must exist and be of the declared type, or the constructor throws. Both fields are set in
 * the constructor, so they can be used once it returns. unbind nulls them and works only once; a
 * second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class MyPrizeFragment_ViewBinding implements Unbinder {
  public MyPrizeFragment target;

  public MyPrizeFragment_ViewBinding(MyPrizeFragment target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPrizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
