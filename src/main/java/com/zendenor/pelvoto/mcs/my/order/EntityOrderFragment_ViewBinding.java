/*
 * Looks up the tab layout and order pager by id in the root view and assigns them to the
 * EntityOrderFragment's bound fields. Unbind clears both fields and throws if it is called a
 * second time.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class EntityOrderFragment_ViewBinding implements Unbinder {
    public EntityOrderFragment target;

    public EntityOrderFragment_ViewBinding(EntityOrderFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'orderPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Nulling the field before clearing makes a second unbind fail with the exception.
        EntityOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.orderPager = null;
    }
}
