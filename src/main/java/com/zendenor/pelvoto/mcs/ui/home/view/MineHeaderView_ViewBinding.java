/*
 * Connects MineHeaderView's fields and click handling to the views of an already-inflated
 * hierarchy, and undoes that connection in unbind. The constructor looks up each required view by
 * id under source, checks its type and stores it on the target. The four clickable views also get
 * a DebouncingOnClickListener that forwards to target.onClick, and they are kept in this object's
 * View fields so that unbind can detach them. unbind nulls every bound field on the target,
 * removes those four listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MineHeaderView_ViewBinding implements Unbinder {

    private MineHeaderView target;

    private View view2131231023;

    private View view2131230944;

    private View view2131231051;

    private View view2131230998;

    @UiThread
    public MineHeaderView_ViewBinding(MineHeaderView target) {
        // Uses the target itself as the search root, which fits views that inflate their layout
        // into themselves, as MineHeaderView does.
        this(target, target);
    }

    @UiThread
    public MineHeaderView_ViewBinding(final MineHeaderView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and this description string goes into that
        // error to name the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.ll_nologin, "field 'llNoLogin' and method 'onClick'");
        // castView checks the type, so a layout that declares ll_nologin as another view class
        // fails here at bind time rather than later.
        target.llNoLogin = Utils.castView(view, R.id.ll_nologin, "field 'llNoLogin'", LinearLayout.class);
        // Kept only so unbind can remove the listener attached below.
        view2131231023 = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step and need no stored reference,
        // because they have no listener to remove.
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.llLogined = Utils.findRequiredViewAsType(source, R.id.ll_logined, "field 'llLogined'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
        // ll_user_info and ll_customer have no field on the target; they are looked up only so the
        // click forwarder can be attached to them.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
        view2131231051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onClick'");
        view2131230998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first, so the field can be cleared before the target's own
        // fields are reset.
        MineHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoLogin = null;
        target.tvLogin = null;
        target.llLogined = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvAccount = null;
        target.ivCustomer = null;

        // Detaching the listeners drops the views' references to the target through the forwarding
        // closures.
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131231051.setOnClickListener(null);
        view2131231051 = null;
        view2131230998.setOnClickListener(null);
        view2131230998 = null;
    }
}
