/*
 * Fills WishTypeFragment's label row and pager from the fragment's view and nulls them in unbind.
 * initViews adds labels to the row, so the binding has to come first. A missing or mistyped view
 * throws, and so does a second unbind.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WishTypeFragment_ViewBinding implements Unbinder {
  public WishTypeFragment target;

  public WishTypeFragment_ViewBinding(WishTypeFragment target, View source) {
    this.target = target;

    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WishTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeLayout = null;
    target.viewPager = null;
  }
}
