/*
 * Wires the splash screen's views into WelcomeActivity's fields and sends the agree, disagree and
 * skip clicks to its onClick through debouncing listeners; unbind reverses both. The constructor
 * throws when a required view is missing from the layout. unbind may run only once: it clears
 * target first, so a second call throws IllegalStateException. The three click views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.zendenor.pelvoto.mcs.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the splash screen's ad, skip button and agreement views, and its three click targets.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity target;

    public View agreeView;
    public View disagreeView;
    public View skipView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        target.adIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'adIv'", ImageView.class);
        // skip_tv is both a field and a click target, so one lookup is cast into the field and
        // also receives a listener.
        view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onClick'");
        target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", TextView.class);
        skipView = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.privacyLayout = Utils.findRequiredView(source, R.id.privacy_protocol_layout, "field 'privacyLayout'");
        target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agree_btn, "method 'onClick'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.disagree_btn, "method 'onClick'");
        disagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the check above.
        this.target = null;

        target.adIv = null;
        target.skipTv = null;
        target.privacyLayout = null;
        target.protocolTv = null;

        // Removing the listeners drops their references to the activity.
        skipView.setOnClickListener(null);
        skipView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        disagreeView.setOnClickListener(null);
        disagreeView = null;
    }
}
