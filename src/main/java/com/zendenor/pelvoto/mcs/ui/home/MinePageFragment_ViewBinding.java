/*
 * Connects MinePageFragment's three @BindView fields to views under a given root and later clears
 * them. The constructor looks each one up by id through findRequiredViewAsType, which throws an
 * exception naming the field when the id is missing or the view has another type; unbind nulls the
 * fields so the fragment stops holding the views.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.home.view.MineContentView;
import com.zendenor.pelvoto.mcs.ui.home.view.MineHeaderView;

public class MinePageFragment_ViewBinding implements Unbinder {
  private MinePageFragment target;

  @UiThread
  public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
    this.target = target;

    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
    target.mineHeaderView = Utils.findRequiredViewAsType(source, R.id.mhv, "field 'mineHeaderView'", MineHeaderView.class);
    target.mineContentView = Utils.findRequiredViewAsType(source, R.id.mcv, "field 'mineContentView'", MineContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_refresh = null;
    target.mineHeaderView = null;
    target.mineContentView = null;
  }
}
