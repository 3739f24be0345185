/*
 * Fills and clears the tab strip and pager fields of a MyWishFragment from its inflated view.
 * unbind may run only once per instance.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class MyWishFragment_ViewBinding implements Unbinder {
  public MyWishFragment target;

  public MyWishFragment_ViewBinding(MyWishFragment target, View source) {
    this.target = target;

    // Both lookups fail at bind time if the layout lacks either id or holds another view type
    // there.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWishFragment target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
