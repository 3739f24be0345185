/*
 * Binds the tab strip and view pager of a HistoryCouponActivity from the dash_tab_layout and
 * dash_view_pager views under a source view, and releases both fields on unbind.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class HistoryCouponActivity_ViewBinding implements Unbinder {
  public HistoryCouponActivity target;

  public HistoryCouponActivity_ViewBinding(HistoryCouponActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dash_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dash_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so a repeated unbind throws instead of touching the
    // activity again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
