/*
 * Renders the launch agreement text from the inflated layout with two marked phrases turned into
 * green, tappable links, and forwards taps on them to a splash-screen callback. The constructor
 * inflates the layout into this view, binds the text view, then builds the styled text once.
 * setCallback can be called after construction, because each click handler reads mCallback only at
 * tap time. setDialog and getDialog just hold the dialog command for whoever hosts this view.
 */
package com.zendenor.pelvoto.mcs.ui.startup.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogView;

public class LaunchAgreementDialogView extends RelativeLayout implements DialogView {

    /**
     * Held only so getDialog can return it; this class never calls into it.
     */
    private DialogCommand mDialog;

    /**
     * Read at click time, so a tap that comes before setCallback is ignored rather than failing.
     */
    private StartupContract.SplashView.Callback mCallback;


    @BindView(R.id.tv_dialog_text)
    TextView tv_dialog_text;

    public LaunchAgreementDialogView(Context context) {
        this(context, null);
    }

    public LaunchAgreementDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaunchAgreementDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_view_launch_agreement, this, true);
        // Binding must come after inflation, since the text view only exists once the layout is
        // attached to this view.
        ButterKnife.bind(this, this);
        // Marker positions are searched in the layout's own text, so the string resource must
        // contain both markers exactly. indexOf finds only the first occurrence, and a missing
        // marker gives -1, which setSpan rejects with an exception.
        String content = this.tv_dialog_text.getText().toString();
        int userAgreementStart = content.indexOf("\u300a\u725b\u8499\u8499\u7528\u6237\u534f\u8bae\u300b");
        // The end index is exclusive: a marker found at index 12 with length 8 spans 12 up to 20.
        int userAgreementEnd = userAgreementStart + "\u300a\u725b\u8499\u8499\u7528\u6237\u534f\u8bae\u300b".length();
        int privacyStartIndex = content.indexOf("\u300a\u725b\u8499\u8499\u9690\u79c1\u653f\u7b56\u300b");
        int privacyEndIndex = privacyStartIndex + "\u300a\u725b\u8499\u8499\u9690\u79c1\u653f\u7b56\u300b".length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mCallback != null) {
                    mCallback.onClickPrivacyPolicy();
                }
            }

        }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mCallback != null) {
                    mCallback.onClickUserAgreement();
                }
            }

        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_green)), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_green)), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the text view would not pass touches to the ClickableSpans,
        // so the links would be colored but would not respond.
        this.tv_dialog_text.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_dialog_text.setText(spannableString);
    }

    @Override
    public void setDialog(@NonNull DialogCommand dialog) {
        this.mDialog = dialog;
    }

    @Nullable
    @Override
    public DialogCommand getDialog() {
        return this.mDialog;
    }


    public void setCallback(StartupContract.SplashView.Callback callback) {
        this.mCallback = callback;
    }
}
