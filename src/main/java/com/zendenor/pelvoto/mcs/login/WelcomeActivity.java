/*
 * Chooses between the agreement prompt and the ad flow from the privacy_agreed preference, then
 * leaves for the main screen by one of three paths: the plain delay posted on handler, the ad
 * countdown, or the skip button. openMain finishes the activity and returns early once it is
 * finishing, so only the first path to fire navigates. onDestroy clears handler messages and
 * cancels the timer so that no late call remains. loadAd turns server code 10000 into success and
 * any other code into an error for WelcomeAdCallback.
 */
package com.zendenor.pelvoto.mcs.login;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.SpannableBuilder;
import app.login.listener.WelcomeAdCallback;
import app.login.listener.WelcomePrivacySpan;
import app.login.listener.WelcomeUserAgreementSpan;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ApiResponse;
import app.order.model.BannerLink;

/**
 * Splash screen, the launcher. On the first start the user agreement and privacy policy must be
 * accepted (refusing closes the app); then the server's splash ad is shown with its countdown, or
 * the plain splash waits SPLASH_DELAY ms, and the main screen opens.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * How long the plain splash stays, in ms, when no ad is shown.
     */
    public static final long SPLASH_DELAY = 2000;

    @BindView(R.id.ad_iv)
    public ImageView adIv;
    @BindView(R.id.skip_tv)
    public TextView skipTv;
    @BindView(R.id.privacy_protocol_layout)
    public View privacyLayout;
    @BindView(R.id.protocol_tv)
    public TextView protocolTv;
    /**
     * Null until startCountdown runs, which is why the skip button and onDestroy check for null.
     */
    public CountDownTimer countdownTimer;
    /**
     * Bound to the main looper so the delayed openMain runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the activity field inherited from BaseActivity.
     */
    public static BaseActivity getBaseActivity(WelcomeActivity welcomeActivity) {
        return welcomeActivity.activity;
    }

    /**
     * The plain splash: the main screen opens after time ms.
     */
    public static void handleSplashDelay(WelcomeActivity activity, long time) {
        // The posted openMain is removed in onDestroy if the screen closes first.
        activity.handler.postDelayed(activity::openMain, time);
    }

    @Override
    public void onInitConfig() {
        statusBarMode = STATUE_SPLASH;
        contentBgRes = R.drawable.welcome_bg;
        toolbarEnabled = false;
        promptEnabled = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The flag is true only after the agree button was pressed on an earlier or the current
        // launch.
        if (CommonUtils.getPreferences(this).getBoolean("privacy_agreed", false)) {
            loadAd();
        } else {
            // 首次启动：先同意用户协议和隐私政策
            String text = getString(R.string.welcome_protocol);
            String agreement = getString(R.string.welcome_user_agreement);
            String privacy = getString(R.string.welcome_privacy_policy);
            SpannableBuilder builder = new SpannableBuilder(text);
            // The span bounds come from the first occurrence of each phrase in the full text, so
            // both phrases must appear in welcome_protocol; otherwise indexOf gives -1 as the
            // start.
            builder.addSpan(new WelcomeUserAgreementSpan(this), text.indexOf(agreement), text.indexOf(agreement) + agreement.length());
            builder.addSpan(new WelcomePrivacySpan(this), text.indexOf(privacy), text.indexOf(privacy) + privacy.length());
            protocolTv.setText(builder.build());
            // Clickable spans receive taps only with LinkMovementMethod set, and the transparent
            // highlight hides the pressed-link background.
            protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
            protocolTv.setHighlightColor(Color.TRANSPARENT);
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.agree_btn, R.id.disagree_btn, R.id.skip_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_btn:
                SharedPreferences.Editor editor = CommonUtils.getPreferences(this).edit();
                // The flag is saved before the ad loads, so the next launch goes straight to
                // loadAd.
                editor.putBoolean("privacy_agreed", true).apply();
                privacyLayout.setVisibility(View.GONE);
                loadAd();
                break;
            case R.id.disagree_btn:
                // Nothing is saved on refusal, so the prompt appears again on the next launch.
                finish();
                break;
            case R.id.skip_tv:
                if (countdownTimer != null) {
                    // Cancelled so the timer's onFinish cannot call openMain a second time.
                    countdownTimer.cancel();
                }
                openMain();
                break;
        }
    }

    /**
     * Asks the server for the splash ad; WelcomeAdCallback shows it or falls back to the plain
     * splash.
     */
    public void loadAd() {
        final WelcomeAdCallback callback = new WelcomeAdCallback(this, SPLASH_DELAY);
        ApiClient.getInstance().get("/app/splash", null, new ApiCallback<ApiResponse<BannerLink>>() {
            @Override
            public void onSuccess(ApiResponse<BannerLink> resp, app.net.ApiResponse<ApiResponse<BannerLink>> response) {
                // 10000 is the only code treated as success; every other code goes on with its
                // message.
                if (resp.getCode() == 10000) {
                    callback.onSuccessResponse(resp.getData());
                } else {
                    callback.onErrorResponse(resp.getCode(), resp.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Transport failures, where no server response body was parsed.
                callback.onNetErrorResponse(e);
            }
        });
    }

    /**
     * The ad's countdown: the skip button shows the seconds left, and the main screen opens when
     * they run out.
     */
    public void startCountdown(int seconds, boolean showSkip) {
        skipTv.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        skipTv.setText(getString(R.string.welcome_skip, seconds));
        // seconds * 1000L multiplies in long, so large values cannot overflow int; a tick comes
        // each second.
        countdownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label does not drop a second early: with 3 s, a tick at 2990 ms
                // left shows (2990 + 999) / 1000 = 3, and one at 1990 ms shows 2.
                skipTv.setText(getString(R.string.welcome_skip, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                openMain();
            }
        };
        countdownTimer.start();
    }

    public void openMain() {
        if (isFinishing()) {
            return;
        }
        // finish() right after navigation takes the splash out of the back stack.
        ARouter.getInstance().build("/main/home").navigation(this);
        finish();
    }

    @Override
    public void onDestroy() {
        // A null token removes every callback and message on the handler, including the delayed
        // openMain.
        handler.removeCallbacksAndMessages(null);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
