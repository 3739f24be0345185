/*
 * ButterKnife binding for RegionTabView. The constructor finds tv_name in the source view and
 * stores it in the target's tvName, failing if it is missing or is not a TextView. unbind clears
 * that field and may run only once.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds RegionTabView's views.
 */
public class RegionTabView_ViewBinding implements Unbinder {
  private RegionTabView target;

  @UiThread
  public RegionTabView_ViewBinding(RegionTabView target) {
    // The view is its own source, so tv_name is searched among its own children.
    this(target, target);
  }

  @UiThread
  public RegionTabView_ViewBinding(RegionTabView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
