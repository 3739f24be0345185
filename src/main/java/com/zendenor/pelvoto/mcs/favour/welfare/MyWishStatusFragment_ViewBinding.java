package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;

public class MyWishStatusFragment_ViewBinding implements Unbinder {
  public MyWishStatusFragment target;

  public MyWishStatusFragment_ViewBinding(MyWishStatusFragment target, View source) {
    this.target = target;

    // Missing or mistyped view ids make binding throw.
    target.refreshView = Utils.findRequiredViewAsType(source, 2131231460, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131231459, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWishStatusFragment target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
