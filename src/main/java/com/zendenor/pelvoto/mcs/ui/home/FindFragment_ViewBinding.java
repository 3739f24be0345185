/*
 * Binds FindFragment's refresh layout and list to views found by id under the given root, and
 * unbind sets them back to null. FindFragment.loadingView checks for that null state.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once with an error
    // naming the field.
    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SwipeRefreshLayout.class);
    target.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_refresh = null;
    target.rv_activities = null;
  }
}
