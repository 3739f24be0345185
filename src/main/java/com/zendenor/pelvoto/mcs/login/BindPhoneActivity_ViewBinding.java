/*
 * Connects BindPhoneActivity to its layout. It fills three view fields and two string fields, and
 * routes clicks on the code button, close icon and agree text to the activity's onClick. The
 * clicked views are kept in fields so unbind can detach their listeners after releasing the
 * activity's references. Unbind may run only once.
 */
package com.zendenor.pelvoto.mcs.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity target;

    public View getVercodeView;
    public View closeView;
    public View agreeView;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.pleaseBindTv = Utils.findRequiredViewAsType(source, R.id.pleaseBindTv, "field 'pleaseBindTv'", TextView.class);
        // The code button is both a field and a click source, so it is found once and then cast,
        // and its error text names both uses.
        view = Utils.findRequiredView(source, R.id.getVercodeTv, "field 'getVercodeTv' and method 'onClick'");
        target.getVercodeTv = Utils.castView(view, R.id.getVercodeTv, "field 'getVercodeTv'", TextView.class);
        getVercodeView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
        // its posted re-enable, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocolTv, "field 'protocolTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreeTv, "method 'onClick'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        res.getString(R.string.login_bind_phone_title);
        // onCreate and the countdown handler read these two fields, so they must be set before
        // either runs.
        target.resendStr = res.getString(R.string.login_resend);
        target.loginBindProtocol = res.getString(R.string.login_bind_protocol);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.pleaseBindTv = null;
        target.getVercodeTv = null;
        target.protocolTv = null;

        // Detaching the listeners stops the kept views from holding the activity through the
        // captured final target.
        getVercodeView.setOnClickListener(null);
        getVercodeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
