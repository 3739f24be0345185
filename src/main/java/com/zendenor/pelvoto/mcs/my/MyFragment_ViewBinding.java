/*
 * Connects MyFragment to its layout: the constructor looks up each required view by id, stores it
 * in the fragment's fields, and gives the seven clickable views a DebouncingOnClickListener that
 * forwards to MyFragment.onClick. The binding keeps its own references to those clickable views,
 * so unbind can detach their listeners and clear the fragment's fields. unbind may run only once
 * per binding.
 */
package com.zendenor.pelvoto.mcs.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    public MyFragment target;

    /**
     * These view fields are kept only so unbind can remove their click listeners.
     */
    public View accountLayoutView;

    public View loginView;

    public View headerView;

    public View levelView;

    public View settingView;

    public View messageView;

    public View orderView;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.rippleTopIv = Utils.findRequiredViewAsType(source, R.id.iv_ripple_top, "field 'rippleTopIv'", ImageView.class);
        target.rippleTopIv2 = Utils.findRequiredViewAsType(source, R.id.iv_ripple_top_2, "field 'rippleTopIv2'", ImageView.class);
        // A view that is both a field and a click target is found once, cast where needed, stored
        // in the fragment and in this binding, then given the forwarding listener.
        view = Utils.findRequiredView(source, R.id.fl_account, "field 'accountLayout' and method 'onClick'");
        target.accountLayout = view;
        accountLayoutView = view;
        // Filters rapid repeated clicks before calling the fragment's single onClick, which
        // dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topLayout = Utils.findRequiredView(source, R.id.rl_top, "field 'topLayout'");
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.tv_login, "field 'loginTv'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'signTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'headerIv' and method 'onClick'");
        target.headerIv = Utils.castView(view, R.id.iv_header, "field 'headerIv'", ImageView.class);
        headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'levelTv' and method 'onClick'");
        target.levelTv = Utils.castView(view, R.id.tv_level, "field 'levelTv'", TextView.class);
        levelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.msgDigitTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_digit, "field 'msgDigitTv'", TextView.class);
        target.topGridView = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'topGridView'", GridView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'orderPager'", ViewPager.class);
        target.serviceGridView = Utils.findRequiredViewAsType(source, R.id.gv_service, "field 'serviceGridView'", GridView.class);
        // The setting, message and order ids are bound only for clicks; the fragment has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Throws if called a second time. Otherwise it clears the target first, then every bound
     * field, then detaches and drops each listener view; the anonymous listeners capture target,
     * so detaching them removes those references.
     */
    @Override public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rippleTopIv = null;
        target.rippleTopIv2 = null;
        target.accountLayout = null;
        target.topLayout = null;
        target.loginTv = null;
        target.nameTv = null;
        target.accountTv = null;
        target.signTv = null;
        target.headerIv = null;
        target.levelTv = null;
        target.msgDigitTv = null;
        target.topGridView = null;
        target.tabLayout = null;
        target.orderPager = null;
        target.serviceGridView = null;

        accountLayoutView.setOnClickListener(null);
        accountLayoutView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        headerView.setOnClickListener(null);
        headerView = null;
        levelView.setOnClickListener(null);
        levelView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        orderView.setOnClickListener(null);
        orderView = null;
    }
}
