/*
 * Butter Knife binding that fills RefundActivity's number text, way text and list view from the
 * inflated view and clears them again in unbind.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class RefundActivity_ViewBinding implements Unbinder {
    public RefundActivity target;

    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type, so a broken layout
        // fails at bind time rather than on first use.
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
        target.wayTv = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'wayTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.numberTv = null;
        target.wayTv = null;
        target.listView = null;
    }
}
