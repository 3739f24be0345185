/*
 * Binds the close view, the tab layout and the pager of SelCouponDialogFragment, throwing if any
 * id is missing. unbind sets them back to null and fails if it is called twice.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class SelCouponDialogFragment_ViewBinding implements Unbinder {
  public SelCouponDialogFragment target;

  public SelCouponDialogFragment_ViewBinding(SelCouponDialogFragment target, View source) {
    this.target = target;

    // closeView is bound as a plain View, so any view type works for that id.
    target.closeView = Utils.findRequiredView(source, R.id.close_view, "field 'closeView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelCouponDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.closeView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
