/*
 * Attaches debounced click listeners from three order entries in the source view to the matching
 * methods of a MineContentOrderStateView, and holds each view so unbind can remove its listener.
 * No fields on the target are set, so unbind only detaches the listeners and drops its own
 * references. Calling unbind twice throws.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MineContentOrderStateView_ViewBinding implements Unbinder {

    private MineContentOrderStateView target;

    @UiThread
    public MineContentOrderStateView_ViewBinding(MineContentOrderStateView target) {
        this(target, target);
    }

    @UiThread
    public MineContentOrderStateView_ViewBinding(MineContentOrderStateView target, View source) {
        this.target = target;

        View view;
        // This throws if the layout lacks the id, so every order entry must exist in the inflated
        // layout.
        view = Utils.findRequiredView(source, R.id.ll_completed, "method 'clickCompleted'");
        viewComp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCompleted();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pending_pay, "method 'clickPendingPay'");
        viewPend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPendingPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'clickMyOrder'");
        viewMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyOrder();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineContentOrderStateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a repeated unbind fail at the check above.
        this.target = null;


        viewComp.setOnClickListener(null);
        viewComp = null;
        viewPend.setOnClickListener(null);
        viewPend = null;
        viewMine.setOnClickListener(null);
        viewMine = null;
    }

    /**
     * The three views with listeners, in the order they were bound.
     */
    private View viewComp;
    private View viewPend;
    private View viewMine;
}
