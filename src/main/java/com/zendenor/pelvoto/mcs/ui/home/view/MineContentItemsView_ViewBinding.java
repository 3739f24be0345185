/*
 * Binds a MineContentItemsView: it looks up the version text and the staff-buy entry as fields,
 * and attaches debounced click listeners to six entries, each calling its own method on the
 * target. The staff-buy entry is both a field and a click target, while the other five entries are
 * only click targets. Every view with a listener is also kept in a private field so unbind can
 * remove its listener. unbind can succeed only once; a second call throws.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MineContentItemsView_ViewBinding implements Unbinder {

    private MineContentItemsView target;

    @UiThread
    public MineContentItemsView_ViewBinding(MineContentItemsView target) {
        this(target, target);
    }

    @UiThread
    public MineContentItemsView_ViewBinding(MineContentItemsView target, View source) {
        this.target = target;

        target.tvVersionMessage = Utils.findRequiredViewAsType(source, R.id.tv_version_message, "field 'tvVersionMessage'", TextView.class);
        View view;
        // One lookup serves both the field and the listener, and the quoted text names both in the
        // error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_staff_buy_area, "field 'll_staff_buy_area' and method 'clickStafBuyArea'");
        target.ll_staff_buy_area = Utils.castView(view, R.id.ll_staff_buy_area, "field 'll_staff_buy_area'", LinearLayout.class);
        viewStaff = view;
        // Debounced, so a rapid double tap on one entry reaches clickStafBuyArea once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStafBuyArea();
            }
        });
        // Click-only entries are found without a class check, because only setOnClickListener is
        // used on them.
        view = Utils.findRequiredView(source, R.id.ll_milk_change, "method 'clickMilkChange'");
        viewMilk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMilkChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mygift, "method 'clickMyGift'");
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addressManager, "method 'clickAddressManager'");
        viewAddrs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddressManager();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_checkVersion, "method 'clickCheckVersion'");
        viewVers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCheckVersion();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'clickAboutApp'");
        viewAbouts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAboutApp();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineContentItemsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners below matters, because each one still holds the target captured
        // in the constructor even after this.target is null.
        target.tvVersionMessage = null;
        target.ll_staff_buy_area = null;

        viewStaff.setOnClickListener(null);
        viewStaff = null;
        viewMilk.setOnClickListener(null);
        viewMilk = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewAddrs.setOnClickListener(null);
        viewAddrs = null;
        viewVers.setOnClickListener(null);
        viewVers = null;
        viewAbouts.setOnClickListener(null);
        viewAbouts = null;
    }

    /**
     * These are held only for unbind; nothing else reads them.
     */
    private View viewStaff;
    private View viewMilk;
    private View viewGift;
    private View viewAddrs;
    private View viewVers;
    private View viewAbouts;
}
