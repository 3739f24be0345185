/*
 * Binds ShoppingCartActivity's tab layout and view pager by id under the given root view, and
 * unbind nulls them again. The constructor fails if either view is missing or has a different
 * type.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  public ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.goodsPager = Utils.findRequiredViewAsType(source, R.id.goods_pager, "field 'goodsPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.goodsPager = null;
  }
}
