/*
 * Binds the ADPlayer with id ad_player to SplashActivity.ad_player, failing at bind time when the
 * id is missing or the view is another class. unbind clears the field and throws if the bindings
 * were already cleared. There are no click listeners to detach.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.zendenor.pelvoto.mcs.ui.kit.ad.ADPlayer;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds SplashActivity's views.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ad_player = Utils.findRequiredViewAsType(source, R.id.ad_player, "field 'ad_player'", ADPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_player = null;
  }
}
