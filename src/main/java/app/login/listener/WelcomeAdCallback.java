/*
 * Handles the splash-screen ad request for the welcome activity. Errors, a null banner and a
 * banner with status 2 all fall back to WelcomeActivity.handleSplashDelay with the stored time.
 * Otherwise the ad image view is shown and given a debounced click that tries the banner's jump
 * target. The image is loaded with Picasso when a URL is present. Finally the activity's countdown
 * starts with the banner's time.
 */
package app.login.listener;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.login.WelcomeActivity;
import com.squareup.picasso.Picasso;

import app.net.ApiException;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import app.activity.ResponseCallback2;
import app.order.model.BannerLink;
import app.order.model.JumpTarget;

public class WelcomeAdCallback extends ResponseCallback2<BannerLink> {
    public final WelcomeActivity activity;
    /**
     * Passed unchanged to handleSplashDelay on each fallback path.
     */
    public final long time;

    public WelcomeAdCallback(WelcomeActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        WelcomeActivity.handleSplashDelay(this.activity, this.time);
    }

    @Override
    public void onNetErrorResponse(ApiException err) {
        WelcomeActivity.handleSplashDelay(this.activity, this.time);
    }

    @Override
    public void onSuccessResponse(BannerLink banner) {
        if (banner == null || banner.getStatus() == 2) {
            WelcomeActivity.handleSplashDelay(this.activity, this.time);
        } else {
            this.activity.adIv.setVisibility(View.VISIBLE);
            this.activity.adIv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    BaseActivity baseActivity = WelcomeActivity.getBaseActivity(WelcomeAdCallback.this.activity);
                    // Every link field of the banner, plus true, is packed into a JumpTarget. The
                    // boolean from handleJump decides whether the screen closes.
                    boolean handled = banner != null && CommonUtils.handleJump(baseActivity,
                            new JumpTarget(banner.getType(), banner.getRelated_type(),
                                    banner.getReal_id(), banner.getChild_id(),
                                    banner.getAndroid_url(), banner.getLink(), true));
                    if (handled) {
                        // When the jump is handled, the countdown is cancelled before finishing,
                        // so it stops along with the screen.
                        if (WelcomeAdCallback.this.activity.countdownTimer != null) {
                            WelcomeAdCallback.this.activity.countdownTimer.cancel();
                        }
                        WelcomeAdCallback.this.activity.finish();
                    }
                }
            });
            String imageUrl = banner.getImage_url();
            // With an empty URL the view is still visible and clickable, just without a loaded
            // image.
            if (CommonUtils.isNotEmpty(imageUrl)) {
                Picasso.with(this.activity.activity).load(imageUrl).into(this.activity.adIv, null);
            }
            // The countdown starts only after the click handler and image request are in place.
            this.activity.startCountdown(banner.getTime(), true);
        }
    }
}
