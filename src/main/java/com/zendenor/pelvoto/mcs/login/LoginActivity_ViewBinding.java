/*
 * Binds LoginActivity's welcome text, protocol text and phone field from the layout, reads the
 * protocol string from resources, and routes clicks on four views to the activity's single
 * onClick. Each clicked view is stored in a field so unbind can clear its listener. Unbind
 * releases the activity first and throws if called a second time.
 */
package com.zendenor.pelvoto.mcs.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.ClearEditText;
import com.zendenor.pelvoto.mcs.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View closeView;
    public View nextStepView;
    public View wechatView;
    public View verifyLoginView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcomeTv, "field 'welcomeTv'", TextView.class);
        target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocolTv, "field 'protocolTv'", TextView.class);
        // phoneEt must be a ClearEditText in the layout; a plain EditText under that id fails the
        // typed lookup.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", ClearEditText.class);
        // Click-only views are looked up without a cast because no field holds them, so their
        // error text names only the method.
        view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onClick'");
        closeView = view;
        // All four listeners call the same onClick, which tells the views apart by id. A debounced
        // click then also has to pass the activity's tryAcquireClick gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextStepTv1, "method 'onClick'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatIv, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verifyLoginTv, "method 'onClick'");
        verifyLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // onCreate builds the protocol spans from this field, so it must be set before that runs.
        target.loginProtocol = res.getString(R.string.login_protocol);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.welcomeTv = null;
        target.protocolTv = null;
        target.phoneEt = null;

        // Clearing the listeners drops their hold on the activity captured as the final target.
        closeView.setOnClickListener(null);
        closeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        verifyLoginView.setOnClickListener(null);
        verifyLoginView = null;
    }
}
