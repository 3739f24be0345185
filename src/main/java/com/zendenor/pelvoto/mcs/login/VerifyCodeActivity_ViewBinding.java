/*
 * Wires the code-login screen to its layout: it looks up the four view fields, sends clicks on the
 * resend and login views to target.onClick, and reads the resend string once. unbind() clears
 * those fields and both listeners, and it may run only once.
 */
package com.zendenor.pelvoto.mcs.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds views, click handlers and the resend string for the code-login screen.
 */
public class VerifyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind(), which is also how a second unbind() call is detected.
     */
    public VerifyCodeActivity target;

    /**
     * Kept so that unbind() can remove the click listeners after the target's fields have been
     * cleared.
     */
    public View getVercodeView;
    public View loginView;

    public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
        this.target = target;

        View view;
        target.guideTv = Utils.findRequiredViewAsType(source, R.id.guideTv, "field 'guideTv'", TextView.class);
        target.vercodeEt = Utils.findRequiredViewAsType(source, R.id.vercodeEt, "field 'vercodeEt'", EditText.class);
        // One lookup serves both the field and the click handler; it fails with the given
        // description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.getVercodeTv, "field 'getVercodeTv' and method 'onClick'");
        target.getVercodeTv = Utils.castView(view, R.id.getVercodeTv, "field 'getVercodeTv'", TextView.class);
        getVercodeView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so one quick double tap makes one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.inviteCodeEv = Utils.findRequiredViewAsType(source, R.id.inviteCodeEv, "field 'inviteCodeEv'", EditText.class);
        // The login view gets only a click handler and no field on the target, so this binding
        // keeps the only reference to it.
        view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The string is read from the source view's resources at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.resendStr = res.getString(R.string.login_resend);
    }

    @Override
    public void unbind() {
        VerifyCodeActivity target = this.target;
        // A second unbind, or one after the first has finished, fails fast here instead of
        // touching views that are already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.guideTv = null;
        target.vercodeEt = null;
        target.getVercodeTv = null;
        target.inviteCodeEv = null;

        getVercodeView.setOnClickListener(null);
        getVercodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
