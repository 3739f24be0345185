/*
 * Connects CommunityAllFragment's recyclerView field to the view with id recyclerView in the given
 * root, and clears the field again in unbind.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityAllFragment_ViewBinding implements Unbinder {
  public CommunityAllFragment target;

  @UiThread
  public CommunityAllFragment_ViewBinding(final CommunityAllFragment target, View source) {
    this.target = target;

    // A required lookup: a missing id throws at construction with a message that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAllFragment target = this.target;
    // Because target is cleared before the field, a second unbind hits this null check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
