/*
 * Binds HeaderSaveButtonView's title TextView and save RelativeLayout from a source view, and
 * routes clicks on the save area to the view's onClick; unbind undoes both.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class HeaderSaveButtonView_ViewBinding implements Unbinder {
    private HeaderSaveButtonView target;

    /**
     * Kept apart from target.rlSave so that unbind can still detach the click listener after the
     * target is cleared.
     */
    private View rlSaveView;

    @UiThread
    public HeaderSaveButtonView_ViewBinding(HeaderSaveButtonView target) {
        this(target, target);
    }

    @UiThread
    public HeaderSaveButtonView_ViewBinding(final HeaderSaveButtonView target, View source) {
        this.target = target;

        target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
        View view;
        // One lookup serves both the field and the method, so the error text for a missing view
        // names both.
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        rlSaveView = view;
        // Debouncing ignores a quick second tap until the first has been handled, so clickSave is
        // not fired twice for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderSaveButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderName = null;
        target.rlSave = null;

        // Removing the listener drops the save view's reference back to the target.
        rlSaveView.setOnClickListener(null);
        rlSaveView = null;
    }
}
