/*
 * Binds UserInfoHeaderView's rounded image from a source view and makes both the image and
 * tv_change call clickChangeIcon when tapped; unbind clears the field and both listeners.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

public class UserInfoHeaderView_ViewBinding implements Unbinder {
    private UserInfoHeaderView target;

    private View rivView;
    /**
     * tv_change has no field on the target, so this reference is the only way unbind can reach it.
     */
    private View tvChangeView;

    @UiThread
    public UserInfoHeaderView_ViewBinding(UserInfoHeaderView target) {
        this(target, target);
    }

    @UiThread
    public UserInfoHeaderView_ViewBinding(final UserInfoHeaderView target, View source) {
        this.target = target;

        View view;
        // riv is both a field and a click source, so it takes one lookup and then a cast to
        // RoundedImageView, which throws if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.riv, "field 'roundedImageView' and method 'clickChangeIcon'");
        target.roundedImageView = Utils.castView(view, R.id.riv, "field 'roundedImageView'", RoundedImageView.class);
        rivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickChangeIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'clickChangeIcon'");
        tvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickChangeIcon();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoHeaderView target = this.target;
        // Throws on a second call, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedImageView = null;

        // Listeners are removed before the references are dropped, so neither view keeps a link to
        // the target.
        rivView.setOnClickListener(null);
        rivView = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
    }
}
