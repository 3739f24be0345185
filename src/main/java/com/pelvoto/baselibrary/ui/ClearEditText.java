/*
 * Shows a clear icon in the right drawable slot while the field has text, and removes it when the
 * field is empty. The constructor loads a default icon when the parent has none, then registers
 * ClearTextWatcher, which redoes this on every change. applyDrawables does the same for the
 * current text. When a VerifyCallback accepts the text, the watcher shows the ic_right icon
 * instead. drawableSpace widens the compound padding and shifts the right icon left by the same
 * amount through its bounds.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.R;

import app.ui.debounce.SimpleTextWatcher;

/**
 * 带删除按钮的EditText
 */
public class ClearEditText extends IconEditText {

    /**
     * When set, afterTextChanged asks it about non-empty text, and a true result swaps in the
     * ic_right icon.
     */
    public VerifyCallback verifyCallback;

    public OnClearListener onClearListener;
    //是否维持原状
    public boolean cleanDisable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Keeps a right drawable already set by the parent constructor and only fills in the
        // default icon when there is none.
        if (rightDrawable == null) {
            rightDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_clean);
        }
        if (rightDrawable != null) {
            // Guarded because ContextCompat.getDrawable may return null.
            rightDrawableWidth = rightDrawable.getIntrinsicWidth();
        }
        addTextChangedListener(new ClearTextWatcher());

        // 初始化点击事件
        setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onClick() {
            }
        });

        // Runs once so the first icons match the starting text, since the watcher only fires on
        // later changes.
        applyDrawables();
    }

    public Drawable getClearDrawable() {
        return rightDrawable;
    }

    /**
     * Copies the current compound drawables in left, top, right, bottom order with the right slot
     * emptied; both empty-text branches use this result.
     */
    public Drawable[] getDrawableNoCleanIcons() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable[] drawablesReal = new Drawable[4];
        drawablesReal[0] = drawables[0];
        drawablesReal[1] = drawables[1];
        drawablesReal[2] = null;
        drawablesReal[3] = drawables[3];
        return drawablesReal;
    }

    @Override
    public int getDrawablePadding() {
        return drawablePadding;
    }

    @Override
    public int getDrawableSpace() {
        return drawableSpace;
    }

    public OnClearListener getOnClearListener() {
        return onClearListener;
    }

    public void setCleanDisable(boolean cleanDisable) {
        this.cleanDisable = cleanDisable;
    }

    public void setClearDrawable(int clearDrawable) {
        this.rightDrawable = ContextCompat.getDrawable(getContext(), clearDrawable);
    }

    public void setClearDrawable(Drawable pearDrawable) {
        this.rightDrawable = pearDrawable;
    }

    @Override
    public void setCompoundDrawablePadding(int pad) {
        // The framework padding includes drawableSpace, while the field keeps the value without
        // it, so repeated calls don't add the space twice. Example: pad 8 with drawableSpace 4
        // gives 12 on screen and stores 8.
        super.setCompoundDrawablePadding(pad + drawableSpace);
        drawablePadding = pad;
    }

    @Override
    public void setDrawablePadding(int pad) {
        setCompoundDrawablePadding(pad);
    }

    @Override
    public void setDrawableSpace(int drawableSpace) {
        this.drawableSpace = drawableSpace;
        applyDrawables();
    }

    @Override
    public void setRightDrawableBounds(Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight,
                                       Drawable drawableBottom) {
        if (null != drawableRight) {
            // Moves the icon left by drawableSpace and keeps its intrinsic size. Example: width 24
            // and space 4 give horizontal bounds -4 to 20.
            drawableRight.setBounds(-drawableSpace, 0, drawableRight.getIntrinsicWidth()
                    - drawableSpace, drawableRight.getIntrinsicHeight());
        }
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    public void setVerifyCallback(VerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void applyDrawables() {
        Editable text = getText();
        // Non-empty text shows the parent's full drawable set, right icon included.
        if (text != null && text.length() > 0) {
            final Drawable[] drawables = getDrawables();
            applyCompoundDrawables(drawables[0],
                    drawables[1], // 左，上
                    drawables[2],
                    // 右图标
                    drawables[3]); // 下;

        } else {
            Drawable[] drawableNoCleanIcons = getDrawableNoCleanIcons();
            Drawable drawableLeft = drawableNoCleanIcons[0],
                    drawableTop = drawableNoCleanIcons[1],

                    drawableRight = drawableNoCleanIcons[2],
                    drawableBottom = drawableNoCleanIcons[3];
            // The right slot is null here, so this bounds call changes nothing; the padding is
            // applied again before the icons are set.
            setRightDrawableBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            setCompoundDrawablePadding(drawablePadding);
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    public class ClearTextWatcher extends SimpleTextWatcher {

        public ClearTextWatcher() {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With cleanDisable set, the icons stay exactly as they are, whatever the text.
            if (cleanDisable) return;
            if (s.length() > 0) {
                final Drawable[] drawables = getDrawables();
                Drawable rightDrawable = drawables[2];
                if (verifyCallback != null) {
                    boolean right = verifyCallback.verify(s);
                    // A false verify result keeps the parent's right drawable.
                    rightDrawable = right ? ContextCompat.getDrawable(getContext(), R.mipmap.ic_right) : rightDrawable;
                }

                applyCompoundDrawables(drawables[0],
                        drawables[1], // 左，上
                        rightDrawable,
                        // Right icon
                        drawables[3] // 下;
                );

            } else {
                Drawable[] drawableNoCleanIcons = getDrawableNoCleanIcons();
                Drawable drawableLeft = drawableNoCleanIcons[0],
                        drawableTop = drawableNoCleanIcons[1],

                        drawableRight = drawableNoCleanIcons[2],
                        drawableBottom = drawableNoCleanIcons[3];
                setRightDrawableBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
                setCompoundDrawablePadding(drawablePadding);
                setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
            }
        }
    }

    public interface OnClearListener {
        void onClear();
    }

    public interface VerifyCallback {
        /**
         * Return true to show the ic_right icon in place of the right drawable.
         */
        boolean verify(Editable s);
    }
}
