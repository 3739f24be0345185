/*
 * Assigns VoteHomeActivity's refreshView and recyclerView from the given root view by their ids,
 * and unbind later clears them. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so the layout must contain both ids. After one unbind the target is forgotten, and a
 * second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.favour.vote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class VoteHomeActivity_ViewBinding implements Unbinder {
  public VoteHomeActivity target;

  public VoteHomeActivity_ViewBinding(VoteHomeActivity target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoteHomeActivity target = this.target;
    // A null target means unbind already ran; the error stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views once they are unbound.
    target.refreshView = null;
    target.recyclerView = null;
  }
}
