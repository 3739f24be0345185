/*
 * Holds the banner options that GenBannerViewPager reads and writes through plain getters and
 * setters. createDefault gives the starting values, and setChangeTime keeps the interval above a
 * fixed minimum.
 */
package com.zendenor.pelvoto.mcs.ui.kit.genBannerPager;

import android.graphics.PointF;

class PagerConfig {
    private boolean autoLoop;       //是否一直自动循环
    private boolean autoLoopEvenSingle;//是否在单数据模式下可以自动循环
    private boolean autoChange;     //是否自动换View
    private PointF widHeiProportion;    //UI Banner宽比高
    private boolean touchToPause;   //设置 View被触摸时停止转换
    private boolean showIndicator;  //设置显示指示器
    /**
     * The 5000 initial value is overwritten with 3000 by createDefault.
     */
    private int changeTime = 5000; //每个Banner停留的时间
    /**
     * The bound is exclusive, so 1000 itself is rejected.
     */
    private final int minChangeTime = 1000;//最小的换页时间

    PagerConfig() {
    }

    /**
     * autoLoopEvenSingle is not set here, so it keeps false; the ratio is 16 wide by 9 high.
     */
    public static PagerConfig createDefault() {
        PagerConfig config = new PagerConfig();
        config.setAutoLoop(false);
        config.setWidHeiProportion(new PointF(16f, 9f));
        config.setShowIndicator(true);
        config.setAutoChange(false);
        config.setTouchToPause(false);
        config.setChangeTime(3000);
        return config;
    }

    public boolean isAutoLoop() {
        return autoLoop;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public boolean isAutoLoopEvenSingle() {
        return autoLoopEvenSingle;
    }

    public void setAutoLoopEvenSingle(boolean autoLoopEvenSingle) {
        this.autoLoopEvenSingle = autoLoopEvenSingle;
    }

    public boolean isAutoChange() {
        return autoChange;
    }

    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    /**
     * Returns the stored PointF itself, so callers that change it change the config.
     */
    public PointF getWidHeiProportion() {
        return widHeiProportion;
    }

    public void setWidHeiProportion(PointF widHeiProportion) {
        this.widHeiProportion = widHeiProportion;
    }

    public boolean isTouchToPause() {
        return touchToPause;
    }

    public void setTouchToPause(boolean touchToPause) {
        this.touchToPause = touchToPause;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public int getChangeTime() {
        return changeTime;
    }

    /**
     * Values at or below 1000 are ignored without error; for example, 800 keeps the previous
     * interval.
     */
    public void setChangeTime(int changeTime) {
        if (changeTime > getMinChangeTime())
            this.changeTime = changeTime;
    }

    public int getMinChangeTime() {
        return minChangeTime;
    }
}
