/*
 * Assigns UserInfoActivity's header and content view fields from a root view and clears them again
 * in unbind. No click listeners are attached here because the activity sets callbacks on these
 * views itself.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.user.view.UserInfoContentView;
import com.zendenor.pelvoto.mcs.ui.user.view.UserInfoHeaderView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type.
    target.userInfoHeaderView = Utils.findRequiredViewAsType(source, R.id.uihv, "field 'userInfoHeaderView'", UserInfoHeaderView.class);
    target.userInfoContentView = Utils.findRequiredViewAsType(source, R.id.uicv, "field 'userInfoContentView'", UserInfoContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoHeaderView = null;
    target.userInfoContentView = null;
  }
}
