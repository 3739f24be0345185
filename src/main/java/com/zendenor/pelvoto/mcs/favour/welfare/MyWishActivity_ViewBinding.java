/*
 * Binds MyWishActivity's tab strip and pager by id and type, and clears them on unbind. Lookups
 * fail when the binding is built if a view is missing, and a second unbind throws because target
 * is nulled first.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class MyWishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already released.
   */
  public MyWishActivity target;

  public MyWishActivity_ViewBinding(MyWishActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
