/*
 * Attaches the tab strip and view pager of the electronic-order layout to an
 * ElectronicOrderFragment, and clears both fields in unbind. A missing view id makes the lookup
 * throw; a second unbind call throws because the target is already null.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class ElectronicOrderFragment_ViewBinding implements Unbinder {
  public ElectronicOrderFragment target;

  public ElectronicOrderFragment_ViewBinding(ElectronicOrderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ElectronicOrderFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.orderPager = null;
  }
}
