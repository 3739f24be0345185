/*
 * Looks up rl_root and iv_img inside the item view and stores them on it. unbind nulls both fields
 * and rejects a second call.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds ActivitiesListItemView's views.
 */
public class ActivitiesListItemView_ViewBinding implements Unbinder {
  private ActivitiesListItemView target;

  /**
   * Used when the view binds itself: the item view is both the target and the tree searched for
   * ids.
   */
  @UiThread
  public ActivitiesListItemView_ViewBinding(ActivitiesListItemView target) {
    this(target, target);
  }

  @UiThread
  public ActivitiesListItemView_ViewBinding(ActivitiesListItemView target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent or the view has another type, so the item layout
    // must contain both.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.iv_img = null;
  }
}
