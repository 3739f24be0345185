/*
 * Phone-binding screen on the /login/bind_phone route. It shows a protocol line with two tappable
 * spans and runs a 60-second resend countdown on the code button. A click resets countdownSeconds
 * and starts countdownTimer with a BindPhoneCountdownTask that is handed this activity; those
 * fields are public, so the task can reach them. countdownHandler turns a message's what value
 * into the button text and, at zero, cancels the timer and re-enables the button.
 */
package com.zendenor.pelvoto.mcs.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.dialog.SpannableBuilder;
import app.login.listener.BindPhonePolicySpan;
import app.login.listener.BindPhoneServiceSpan;
import app.login.listener.BindPhoneCountdownTask;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/login/bind_phone")
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.pleaseBindTv)
    public TextView pleaseBindTv;
    @BindView(R.id.getVercodeTv)
    public TextView getVercodeTv;
    @BindView(R.id.protocolTv)
    public TextView protocolTv;
    @BindString(R.string.login_resend)
    public String resendStr;
    @BindString(R.string.login_bind_protocol)
    public String loginBindProtocol;
    public int countdownSeconds = 60;
    public Timer countdownTimer;
    /**
     * The Handler takes the looper of the thread that constructs the activity, the main thread, so
     * its view updates run on the UI thread and not on the Timer thread.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what carries the seconds left: with 60, the button shows the resend text
            // formatted with 60.
            getVercodeTv.setText(String.format(resendStr, msg.what));
            if (msg.what == 0) {// 结束倒计时
                // The null check and the reset let a later click create a new Timer, since a
                // cancelled Timer cannot be scheduled again.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                getVercodeTv.setText("重发验证码");
                getVercodeTv.setEnabled(true);
            }
            return false;
        }
    });

    @Override
    public void onInitConfig() {
        toolbarEnabled = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind_phone);
        CommonUtils.applyFont(this, pleaseBindTv);
        int highlightColor = ContextCompat.getColor(this, R.color.my7_text_red);
        String protocolStr = loginBindProtocol;
        SpannableBuilder builder = new SpannableBuilder(protocolStr);
        // These are fixed character offsets into the bound protocol string, so if that string's
        // wording changes, the ranges must move with it.
        builder.addSpan(new BindPhonePolicySpan(this), 6, 13);
        builder.addSpan(new BindPhoneServiceSpan(this), 16, 23);
        SpannableString spanStr = builder.build();
        protocolTv.setText(spanStr);
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight hides the tap background.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setLinkTextColor(highlightColor);
        protocolTv.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick({R.id.closeImageView, R.id.getVercodeTv, R.id.agreeTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVercodeTv:
                // Resetting to 60 on each click makes a resend count down from the full minute
                // again.
                countdownSeconds = 60;
                countdownTimer = new Timer();
                getVercodeTv.setText(String.format(Locale.getDefault(), resendStr, countdownSeconds));
                getVercodeTv.setEnabled(false);
                TimerTask countdownTask = new BindPhoneCountdownTask(this);
                long period = 1000L, delay = 1000L;
                // The first tick comes one second after the click and then one every second after
                // that.
                countdownTimer.schedule(countdownTask, delay, period);
                break;
            case R.id.closeImageView:
                finish();
                break;
        }
    }
}
