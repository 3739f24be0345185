/*
 * Looks up the activity's tab layout and view pager by id in the given view and assigns them to
 * its fields; unbind clears both and drops the link to the activity. Either view missing, or of
 * the wrong type, makes the constructor throw.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class MyPeriodSubscribeActivity_ViewBinding implements Unbinder {
  public MyPeriodSubscribeActivity target;

  public MyPeriodSubscribeActivity_ViewBinding(MyPeriodSubscribeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tb_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.mine_order_vp_order_status, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPeriodSubscribeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.orderPager = null;
  }
}
