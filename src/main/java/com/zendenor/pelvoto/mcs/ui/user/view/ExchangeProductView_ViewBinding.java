/*
 * Wires ExchangeProductView's two TextView fields to the views with ids tv_product_name and
 * tv_product_amount found under a source view, and clears them again on unbind.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ExchangeProductView_ViewBinding implements Unbinder {
    private ExchangeProductView target;

    @UiThread
    public ExchangeProductView_ViewBinding(ExchangeProductView target) {
        // Uses the target as its own source, so both ids must be found among the target's own
        // child views.
        this(target, target);
    }

    @UiThread
    public ExchangeProductView_ViewBinding(ExchangeProductView target, View source) {
        this.target = target;
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'tvProductAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeProductView target = this.target;
        // A second unbind fails here, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductName = null;
        target.tvProductAmount = null;
    }
}
