/*
 * Connects an ADPlayer to its inflated children. The constructor looks up the image and the skip
 * button by id, stores them in the player's fields and routes skip-button clicks to
 * ADPlayer.onClick, while unbind clears each of these again.
 */
package com.zendenor.pelvoto.mcs.ui.kit.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;

public class ADPlayer_ViewBinding implements Unbinder {
    private ADPlayer target;

    /**
     * Keeps the skip button so unbind can detach the click listener installed on it.
     */
    private View view2131230762;

    @UiThread
    public ADPlayer_ViewBinding(ADPlayer target) {
        this(target, target);
    }

    @UiThread
    public ADPlayer_ViewBinding(final ADPlayer target, View source) {
        this.target = target;

        View view;
        target.iv_ad_image = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'iv_ad_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_ad_skip, "field 'bt_ad_skip' and method 'onClick'");
        target.bt_ad_skip = Utils.castView(view, R.id.bt_ad_skip, "field 'bt_ad_skip'", TimerButton.class);
        view2131230762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ADPlayer target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_ad_image = null;
        target.bt_ad_skip = null;

        view2131230762.setOnClickListener(null);
        view2131230762 = null;
    }
}
