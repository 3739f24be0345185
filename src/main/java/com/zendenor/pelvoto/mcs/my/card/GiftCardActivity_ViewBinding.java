/*
 * Puts GiftCardActivity's tab strip and pager into its fields by id, failing if either is absent
 * or of another type, and nulls both on unbind.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the card type tabs and their pager.
 */
public class GiftCardActivity_ViewBinding implements Unbinder {
  public GiftCardActivity target;

  public GiftCardActivity_ViewBinding(GiftCardActivity target, View source) {
    this.target = target;

    // The view must be a SlidingTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.gift_card_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gift_card_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftCardActivity target = this.target;
    // Only one unbind is allowed: the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
