/*
 * Butter Knife binding that fills OrderListFragment.recyclerView from the inflated view and clears
 * it again in unbind.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    public OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if rv_recycler is missing or is not a RecyclerView, so a
        // wrong layout fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
