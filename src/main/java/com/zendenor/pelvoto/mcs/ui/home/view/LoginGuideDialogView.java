/*
 * Content view for a login guide dialog. It inflates view_login_guide_dialog into itself and
 * implements DialogView, so the dialog can hand it a DialogCommand through setDialog and read it
 * back with getDialog. A Callback set by the caller gates click handling.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogView;

public class LoginGuideDialogView extends RelativeLayout implements DialogView {

    private Callback mCallback;
    private DialogCommand mDialog;

    public LoginGuideDialogView(Context context) {
        this(context, null);
    }

    public LoginGuideDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginGuideDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_login_guide_dialog, this, true);
        ButterKnife.bind(this, this);
    }

    /* Method */

    public void setCallback(Callback mCallback) {
        // Passing null turns click handling back off, since onClick returns early without a
        // callback.
        this.mCallback = mCallback;
    }

    /* Event */

    @OnClick({
    })
    public void onClick(View v) {
        // Clicks are ignored until setCallback has supplied a callback.
        if (mCallback == null) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
        }
    }

    /* DialogView Implements */

    @Override
    public void setDialog(@NonNull DialogCommand dialog) {
        mDialog = dialog;
    }

    /**
     * Returns null until setDialog has been called.
     */
    @Nullable
    @Override
    public DialogCommand getDialog() {
        return mDialog;
    }

    /*Nested*/

    public interface Callback {
    }
}
