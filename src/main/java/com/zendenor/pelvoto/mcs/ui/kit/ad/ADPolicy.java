/*
 * Holds the settings an ADPlayer reads: the ad list, the display callback, the button texts and
 * the timing. The InSplashAD factory is the only code shown that fills them. getTotalPlaySecond
 * and getDelaySecend turn the timing fields into the countdown length and the delay per ad.
 */
package com.zendenor.pelvoto.mcs.ui.kit.ad;

import android.widget.ImageView;

import com.zendenor.pelvoto.mcs.lib.bean.AD;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;

import java.util.List;

public class ADPolicy {
    /**延时(秒) 显示的总时长*/
    private int    totalPlaySecond = 5;
    /**每个播放多少秒*/
    private int    everyPlaySecond;
    private String skipText        = "skip";
    private String postText        = "skip";
    private boolean showPost       = true;
    private List<? extends AD> ADList;
    /** 图片显示接口 */
    private DisplayCallback                  callback;

    public boolean isShowPost() {
        return showPost;
    }

    /**
     * Sets a 3-second total and leaves everyPlaySecond at 0, so getTotalPlaySecond returns 3.
     */
    public static ADPolicy InSplashAD(List<? extends AD> ads, DisplayCallback callback, String skipText, String skiPosttext, boolean showPostSkip) {
        ADPolicy policy                     = new ADPolicy();
        policy.ADList = ads;
        policy.callback = callback;
        policy.totalPlaySecond = 3;
        policy.skipText = skipText;
        policy.postText = skiPosttext;
        policy.showPost = showPostSkip;
        return policy;
    }  // 策略创建


    /**
     * When everyPlaySecond is positive and ConditionUtil.isNullOrZero(ADList) is false, the total
     * is everyPlaySecond times the ad count, for example 2 s and 3 ads give 6; otherwise
     * totalPlaySecond is used.
     */
    public int getTotalPlaySecond() {
        return this.everyPlaySecond > 0 && !ConditionUtil.isNullOrZero(this.ADList) ? this.everyPlaySecond * this.ADList.size() : this.totalPlaySecond;
    }

    public int getEveryPlaySecond() {
        return everyPlaySecond;
    }

    public String getSkipText() {
        return skipText;
    }

    public String getPostText() {
        return postText;
    }

    public List<? extends AD> getADList() {
        return ADList;
    }

    public DisplayCallback getCallback() {
        return callback;
    }

    /**
     * Splits the total evenly into milliseconds, dividing as float so fractions survive: 3 seconds
     * over 2 ads gives 1500.
     */
    public long getDelaySecend() {
        return (long) ((float) this.getTotalPlaySecond() / this.getADList().size() * 1000f);
    }

    /**
     * Implemented by the caller: displayImpl gets the view and the ad's cover image string,
     * clickAd gets the tapped ad and its index, and displayFinish tells whether playback ended by
     * a skip.
     */
    public interface DisplayCallback {
        /**
         * 显示图片
         */
        void displayImpl(ImageView view, String url);

        void clickAd(AD url, int position);

        void displayFinish(boolean skip);
    }
}
