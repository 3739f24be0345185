/*
 * Binds LaunchWishActivity's prompt layout, tab strip and pager from its root view by id and type,
 * and nulls them on unbind. A missing or mistyped view fails when the binding is built. unbind can
 * run only once, because it clears target first and throws if target is already null.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.zendenor.pelvoto.mcs.R;

public class LaunchWishActivity_ViewBinding implements Unbinder {
  public LaunchWishActivity target;

  public LaunchWishActivity_ViewBinding(LaunchWishActivity target, View source) {
    this.target = target;

    target.promptLayout = Utils.findRequiredViewAsType(source, R.id.promptLayout, "field 'promptLayout'", PromptLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the views can still be nulled after
    // the binding drops the activity.
    LaunchWishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
