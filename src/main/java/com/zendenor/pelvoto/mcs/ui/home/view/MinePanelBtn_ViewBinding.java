/*
 * Binds MinePanelBtn's two fields to views found under source and clears them again in unbind.
 * Both lookups are required and type-checked, so an iv_icon or tv_text that is missing or of the
 * wrong type fails at bind time. Calling unbind a second time throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MinePanelBtn_ViewBinding implements Unbinder {

    private MinePanelBtn target;

    @UiThread
    public MinePanelBtn_ViewBinding(MinePanelBtn target) {
        // Searches the button itself, because that is where its layout was inflated.
        this(target, target);
    }

    @UiThread
    public MinePanelBtn_ViewBinding(MinePanelBtn target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePanelBtn target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_text = null;
    }
}
