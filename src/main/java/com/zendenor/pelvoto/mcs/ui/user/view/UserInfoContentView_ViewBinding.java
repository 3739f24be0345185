/*
 * Binds UserInfoContentView's name, account, organization and zc views from a source view. It
 * attaches one click handler to each of tv_name, grb_exit and iv_edit_username, and each handler
 * calls clickExit with the tapped view so it can dispatch on the id. unbind clears the fields and
 * the listeners.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class UserInfoContentView_ViewBinding implements Unbinder {
    private UserInfoContentView target;

    /**
     * The three clickable views are held here so their listeners can be removed after the target's
     * fields are nulled; grb_exit and iv_edit_username have no field on the target.
     */
    private View tvNameView;
    private View grbExitView;
    private View ivEditUsernameView;

    @UiThread
    public UserInfoContentView_ViewBinding(UserInfoContentView target) {
        this(target, target);
    }

    @UiThread
    public UserInfoContentView_ViewBinding(final UserInfoContentView target, View source) {
        this.target = target;

        View view;
        // tv_name is both a field and a click source, so it is found once, cast to TextView, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'clickExit'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickExit(view);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        // zcView is kept as a plain View, so any view type with that id is accepted.
        target.zcView = Utils.findRequiredView(source, R.id.zc_view, "field 'zcView'");
        target.organizationNameTv = Utils.findRequiredViewAsType(source, R.id.organization_name_tv, "field 'organizationNameTv'", TextView.class);
        target.organizationAddressTv = Utils.findRequiredViewAsType(source, R.id.organization_address_tv, "field 'organizationAddressTv'", TextView.class);
        // The same local is reused for each click source, while the handle fields keep a reference
        // to each one.
        view = Utils.findRequiredView(source, R.id.grb_exit, "method 'clickExit'");
        grbExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickExit(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_username, "method 'clickExit'");
        ivEditUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickExit(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoContentView target = this.target;
        // A repeat unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAccount = null;
        target.zcView = null;
        target.organizationNameTv = null;
        target.organizationAddressTv = null;

        tvNameView.setOnClickListener(null);
        tvNameView = null;
        grbExitView.setOnClickListener(null);
        grbExitView = null;
        ivEditUsernameView.setOnClickListener(null);
        ivEditUsernameView = null;
    }
}
