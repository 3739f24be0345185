/*
 * Plays a sequence of ad images in a RelativeLayout, with a countdown skip button on top.
 * setPolicy must come first, because it sets up the button from an ADPolicy. display then starts
 * the countdown and calls play. play shows the ad at curPosition through the policy callback and
 * posts itself back on the image view after getDelaySecend milliseconds to advance. Running past
 * the last ad, or tapping skip, ends in stop, which resets the position and reports displayFinish;
 * tapping the image reports clickAd and pauses where it is.
 */
package com.zendenor.pelvoto.mcs.ui.kit.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.AD;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;

public class ADPlayer extends RelativeLayout {
    @BindView(R.id.iv_ad_image)
    ImageView            iv_ad_image;
    @BindView(R.id.bt_ad_skip)
    TimerButton          bt_ad_skip;
    private LayoutInflater inflater;

    private ADPolicy policy;
    private int      curPosition;
    private boolean  stop;
    private boolean  isPlaying;
    private Runnable pendingStep;

    public ADPlayer(Context context) {
        super(context);
        init(context, null);
    }

    public ADPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Inflating with attachToRoot true places the layout's children directly in this view, so the
     * bind call that follows can find iv_ad_image and bt_ad_skip by id.
     */
    private void init(Context context, AttributeSet attrs) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_ad_player, this, true);
        ButterKnife.bind(this, ADPlayer.this);
    }

    @OnClick({R.id.bt_ad_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ad_skip:
                skip();
                break;
        }
    }

    /**
     * Later calls are ignored, so the first policy stays. The countdown length comes from
     * getTotalPlaySecond, the same total that getDelaySecend splits across the ads, so the button
     * and the image sequence run for the same time.
     */
    public void setPolicy(ADPolicy policy) {
        if (this.policy != null) {  // 只允许设置一次
            return;
        }

        this.policy = policy;
        bt_ad_skip.setCountSec(policy.getTotalPlaySecond());
        bt_ad_skip.setTextPre(policy.getSkipText());
        bt_ad_skip.setTextDoing(policy.getSkipText());
        bt_ad_skip.setTextPost(policy.getPostText());
        bt_ad_skip.showPostText(policy.isShowPost());
        bt_ad_skip.setEnableOnDoing(true);
    }


    /**
     * Does nothing until a policy is set, or while already playing; clearing stop lets play run
     * again after a pause or stop.
     */
    public synchronized void display() {
        if (policy == null || isPlaying) {
            return;
        }

        stop = false;
        bt_ad_skip.setVisibility(View.VISIBLE);
        bt_ad_skip.start();
        play();
    }

    private void play() {
        // The flag ends the chain if a queued step still runs after pause or stop.
        if (stop) {
            return;
        }
        isPlaying = true;

        // getDelaySecend is reached only here, after this bounds check, so the ad list is never
        // empty when it divides by its size.
        if (curPosition < policy.getADList().size()) {
            iv_ad_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reports the ad at the current position and then pauses, so the timer
                        // chain ends and the countdown halts.
                        policy.getCallback().clickAd(policy.getADList().get(curPosition), curPosition);
                        pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            policy.getCallback().displayImpl(iv_ad_image, policy.getADList().get(curPosition).getCoverImg());
            // The step is kept in pendingStep so pause and stop can cancel it; for three ads over
            // 3 seconds the steps fire every 1000 ms, and the fourth call to play reaches
            // stop(false).
            pendingStep = new Runnable() {
                @Override
                public void run() {
                    curPosition++;
                    play();
                }
            };
            iv_ad_image.postDelayed(pendingStep, policy.getDelaySecend());
        } else {
            stop(false);
        }
    }

    /** 暂停 */
    private void pause() {
        // Unlike stop, curPosition is kept and displayFinish is not called, so a later display
        // continues at the clicked ad.
        stop = true;
        iv_ad_image.removeCallbacks(pendingStep);
        isPlaying = false;
        bt_ad_skip.stop();
    }

    /** 恢复 */
    private void resume() {
        display();
    }

    /** 跳过 */
    private void skip() {
        stop(true);
    }

    /** 停止 */
    private void stop(boolean skip) {
        stop = true;
        iv_ad_image.removeCallbacks(pendingStep);
        // Resetting to zero makes the next display start from the first ad.
        curPosition = 0;
        isPlaying = false;
        bt_ad_skip.stop();
        policy.getCallback().displayFinish(skip);
    }


}
