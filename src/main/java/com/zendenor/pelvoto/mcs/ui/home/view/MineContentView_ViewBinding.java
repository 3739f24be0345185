/*
 * Looks up the order-state and item-list child views by id in the source view and stores them in
 * MineContentView's fields, throwing if either is missing or of the wrong class. unbind nulls both
 * fields and the stored target, so a second unbind throws.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MineContentView_ViewBinding implements Unbinder {

    private MineContentView target;

    @UiThread
    public MineContentView_ViewBinding(MineContentView target) {
        this(target, target);
    }

    @UiThread
    public MineContentView_ViewBinding(MineContentView target, View source) {
        this.target = target;

        // The class check ties these ids to MineContentOrderStateView and MineContentItemsView in
        // the layout.
        target.mineContentOrderStateView = Utils.findRequiredViewAsType(source, R.id.mcosv, "field 'mineContentOrderStateView'", MineContentOrderStateView.class);
        target.mineContentItemsView = Utils.findRequiredViewAsType(source, R.id.mviv, "field 'mineContentItemsView'", MineContentItemsView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineContentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineContentOrderStateView = null;
        target.mineContentItemsView = null;
    }
}
