/*
 * Binds the activity's recyclerView to the view with id recycler_view and fails with Butterknife's
 * required-view error if the layout has no such view. unbind clears both the field and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.my.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
