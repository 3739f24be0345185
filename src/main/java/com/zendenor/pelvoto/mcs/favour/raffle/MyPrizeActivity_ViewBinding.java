/*
 * Finds the tab layout and view pager by id in MyPrizeActivity's layout and assigns them to its
 * fields. It throws if either view is missing or of another type. unbind nulls both fields and
 * works only once; a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
  public MyPrizeActivity target;

  public MyPrizeActivity_ViewBinding(MyPrizeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPrizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
