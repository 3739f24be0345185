/*
 * Holds the options that BaseDialog reads in onCreate and onStart: cancel behavior, gravity,
 * width, height cap, animation, keyboard mode, background and a show and dismiss listener. The
 * constructor is private, so instances come from Builder, which wraps one instance and whose build
 * returns that same instance on every call. Setter calls made after build therefore still change
 * the params already handed out. createDefault gives a dialog that cannot be cancelled, is
 * vertically centered and uses the rounded default background.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog.base;

import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.StyleRes;
import android.view.Gravity;

public class DialogParams {
    /**
     * When true, a tap outside the window cancels the dialog. It is applied in onStart.
     */
    private boolean mCanceledOnTouchOutside;
    /**
     * When false, the back key does not cancel the dialog.
     */
    private boolean mCancelable;
    /**
     * 【Dialog】在页面所处的重心位置
     */
    private int mGravity;
    /**
     * 是否需要铺满宽度
     */
    private boolean mMatchWidth;
    /**
     * 最大高度与屏幕高度比值
     */
    private float mMaxHeightRatio;
    /**
     * 对话框的动画风格
     */
    @StyleRes
    private int mWindowAnimStyle;
    /**
     * 是否含有键盘（用于键盘与输入框切换时问题处理）
     */
    private boolean mHasKeyBoard;
    /**
     * 是否使用默认圆角，默认圆角以后，{@link DialogParams#mBackgroundColor}失效
     */
    private boolean mUseDefCircle;
    /**
     * 背景颜色，未使用默认圆角时生效
     */
    @ColorRes
    private int mBackgroundColor;
    /**
     * 弹框监听
     */
    private DialogListener mListener;

    /*===================================
     * DialogParams ↓↓↓
     */
    public static DialogParams createDefault() {
        Builder builder = new Builder();
        // The max height ratio and the window animation style are never set here, so they stay 0,
        // which means no height cap and the default animation.
        return builder
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setMatchWidth(false)
                .setHasKeyBoard(false)
                .setUseDefCircle(true)
                .setBackgroundColor(0)
                .setDialogListener(null)
                .build();
    }

    /**
     * Private, so instances are created only through Builder.
     */
    private DialogParams() {
    }

    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * Passed unchanged to Window.setGravity.
     */
    public int getGravity() {
        return mGravity;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public boolean isMatchWidth() {
        return mMatchWidth;
    }

    public void setMatchWidth(boolean matchWidth) {
        mMatchWidth = matchWidth;
    }

    public boolean isHasKeyBoard() {
        return mHasKeyBoard;
    }

    /**
     * BaseDialog caps the height only when this value is above 0.
     */
    public float getMaxHeightRatio() {
        return mMaxHeightRatio;
    }

    public void setMaxHeightRatio(float maxHeightRatio) {
        mMaxHeightRatio = maxHeightRatio;
    }

    /**
     * A value of 0 leaves the window's default animation in place.
     */
    public int getWindowAnimStyle() {
        return mWindowAnimStyle;
    }

    public void setWindowAnimStyle(int windowAnimStyle) {
        this.mWindowAnimStyle = windowAnimStyle;
    }

    public void setHasKeyBoard(boolean hasKeyBoard) {
        mHasKeyBoard = hasKeyBoard;
    }

    public boolean isUseDefCircle() {
        return mUseDefCircle;
    }

    public void setUseDefCircle(boolean useDefCircle) {
        mUseDefCircle = useDefCircle;
    }

    /**
     * Used only when the default rounded background is off, and only when the value is above 0.
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public DialogListener getListener() {
        return mListener;
    }

    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    /**
     * 建造者模式的链式编程
     */
    public static class Builder {
        /**
         * One instance per builder. It is mutated by each setter and returned by build.
         */
        private final DialogParams mParams;

        public Builder() {
            this.mParams = new DialogParams();
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mParams.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mParams.setCancelable(cancelable);
            return this;
        }

        public Builder setGravity(int gravity) {
            mParams.setGravity(gravity);
            return this;
        }

        public Builder setMatchWidth(boolean matchWidth) {
            mParams.setMatchWidth(matchWidth);
            return this;
        }

        /**
         * FloatRange is only a lint hint, so values outside 0.01 to 0.99 are stored as they are.
         */
        public Builder setMaxHeightRatio(@FloatRange(from = 0.01f, to = 0.99f) float maxHeightRatio) {
            mParams.setMaxHeightRatio(maxHeightRatio);
            return this;
        }

        public Builder setWindowAnimStyle(@StyleRes int windowAnimStyle) {
            mParams.setWindowAnimStyle(windowAnimStyle);
            return this;
        }

        public Builder setHasKeyBoard(boolean hasKeyBoard) {
            mParams.setHasKeyBoard(hasKeyBoard);
            return this;
        }

        public Builder setUseDefCircle(boolean useDefCircle) {
            mParams.setUseDefCircle(useDefCircle);
            return this;
        }

        public Builder setBackgroundColor(@ColorRes int backgroundColor) {
            mParams.setBackgroundColor(backgroundColor);
            return this;
        }

        public Builder setDialogListener(DialogListener listener) {
            mParams.setListener(listener);
            return this;
        }

        /**
         * Returns the same object each time, not a copy.
         */
        public DialogParams build() {
            return mParams;
        }
    }

    /*===================================
     * DialogListener ↓↓↓
     */
    public interface DialogListener {
        /**
         * dialog显示时，回调
         *
         * @param dialog
         */
        void onDialogShow(BaseDialog dialog);

        /**
         * dialog消失时，回调
         *
         * @param dialog
         */
        void onDialogDismiss(BaseDialog dialog);
    }
}
