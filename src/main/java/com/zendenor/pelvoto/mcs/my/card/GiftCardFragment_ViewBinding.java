/*
 * Binds the six @BindView fields of the gift card list fragment to views found in a given root,
 * and sets them back to null on unbind. Every lookup is required, so a layout without one of these
 * ids, or with a view of another class there, fails the binding. unbind may run only once.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

public class GiftCardFragment_ViewBinding implements Unbinder {
  public GiftCardFragment target;

  public GiftCardFragment_ViewBinding(GiftCardFragment target, View source) {
    this.target = target;

    target.subLayout = Utils.findRequiredView(source, R.id.subLayout, "field 'subLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshLayoutForRecycleView.class);
    target.mPromptLayout = Utils.findRequiredViewAsType(source, R.id.mPromptLayout, "field 'mPromptLayout'", PromptLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftCardFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a binding counts as cleared even if clearing the fields
    // stops part way.
    this.target = null;

    target.subLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshView = null;
    target.mPromptLayout = null;
    target.recyclerView = null;
  }
}
