/*
 * Text field that shows a left and a right compound drawable, each pushed drawableSpace pixels
 * inward, and reports taps on them through two listener interfaces. The constructor picks up the
 * drawables set in XML and calls applyDrawables. applyDrawables sets their bounds, records their
 * widths, re-sends the padding and installs them, and the drawable and spacing setters run the
 * same path. onTouchEvent consumes ACTION_DOWN inside a drawable's tap area when a listener is
 * set, so the matching ACTION_UP arrives and fires that listener. Other touches go to normal text
 * editing.
 */
package com.pelvoto.baselibrary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.R;

import app.net.CommonUtils;

public class IconEditText extends AppCompatEditText {

    /**
     * Inward shift applied to both drawables and their tap areas, 6dp by default. It is also added
     * to the compound padding, so the text keeps its gap from the shifted icon.
     */
    public int drawableSpace;
    /**
     * Gap between icon and text as requested by callers, 6dp by default; the padding actually set
     * on the platform view is this plus drawableSpace.
     */
    public int drawablePadding;

    public Drawable leftDrawable;
    public Drawable rightDrawable;
    /**
     * Widths used for hit testing, read back from the bounds set in applyCompoundDrawables, where
     * they equal the intrinsic widths.
     */
    public int leftDrawableWidth;
    public int rightDrawableWidth;

    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;

    public IconEditText(Context context) {
        this(context, null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When no left or right drawable is set, the start or end drawable from the relative array
        // is used instead.
        leftDrawable = getCompoundDrawables()[0];
        rightDrawable = getCompoundDrawables()[2];
        if (leftDrawable == null) {
            leftDrawable = getCompoundDrawablesRelative()[0];
        }

        if (rightDrawable == null) {
            rightDrawable = getCompoundDrawablesRelative()[2];
        }
        if (leftDrawable != null) {
            leftDrawableWidth = leftDrawable.getIntrinsicWidth();
        }
        if (rightDrawable != null) {
            rightDrawableWidth = rightDrawable.getIntrinsicWidth();
        }
        drawableSpace = CommonUtils.dp2px(getContext(), 6.0F);
        drawablePadding = CommonUtils.dp2px(getContext(), 6.0F);
        applyDrawables();
    }

    public void applyDrawables() {
        Drawable[] drawables = getDrawables();
        applyCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Only the right drawable is changed. Its bounds run from -drawableSpace to intrinsicWidth -
     * drawableSpace; for example, a 48px icon with 18px space spans -18..30, so it is drawn 18px
     * further left.
     */
    public void setRightDrawableBounds(Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {
        if (drawableRight != null) {
            drawableRight.setBounds(0
                            - drawableSpace,
                    0,
                    drawableRight.getIntrinsicWidth()
                            - drawableSpace,
                    drawableRight.getIntrinsicHeight());
        }
    }

    public void applyCompoundDrawables(Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {
        setRightDrawableBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        // The left drawable is shifted right by drawableSpace and keeps its intrinsic size, so it
        // is drawn where its tap area is.
        if (drawableLeft != null) {
            drawableLeft.setBounds(drawableSpace,
                    0,
                    drawableLeft.getIntrinsicWidth()
                            + drawableSpace,
                    drawableLeft.getIntrinsicHeight());
            Rect rect = drawableLeft.getBounds();
            leftDrawableWidth = rect.right - rect.left;
        }
        if (drawableRight != null) {
            Rect rect = drawableRight.getBounds();
            rightDrawableWidth = rect.right - rect.left;
        }
        // Re-sends the stored padding so the current drawableSpace is added to it, for example
        // after setDrawableSpace.
        setCompoundDrawablePadding(drawablePadding);
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public int getDrawableSpace() {
        return drawableSpace;
    }

    /**
     * Left and right come from the stored fields and top and bottom from what the view currently
     * shows, so reapplying keeps any top or bottom drawable.
     */
    public Drawable[] getDrawables() {
        Drawable[] drawables = getCompoundDrawables();
        return new Drawable[]{leftDrawable, drawables[1], rightDrawable, drawables[3]};
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    public OnLeftClickListener getOnLeftClickListener() {
        return leftClickListener;
    }

    public OnRightClickListener getOnRightClickListener() {
        return rightClickListener;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (leftDrawable != null) {
                // The left tap area lies strictly between paddingLeft + drawableSpace and that
                // value plus leftDrawableWidth, in view coordinates. For example, padding 12,
                // space 18 and width 48 give 30 < x < 78.
                int drawableStart = getPaddingLeft() + getDrawableSpace();
                int drawableEnd = drawableStart + leftDrawableWidth + 0;
                float x = event.getX();
                if (x > drawableStart + 0 && x < drawableEnd) {
                    if (this.leftClickListener != null) {
                        // Consuming DOWN keeps the rest of the gesture in this view, so the
                        // ACTION_UP branch can fire the listener; without a listener the event
                        // goes to normal editing.
                        return true;
                    }
                }
            }
            if (rightDrawable != null) {
                Rect bounds = new Rect();
                // This hit test works in screen coordinates. The visible rect is trimmed to the
                // drawable's columns, keeps the full visible height, and is compared with the raw
                // touch position.
                getGlobalVisibleRect(bounds);
                bounds.right -= getPaddingRight() + drawableSpace;
                bounds.left = bounds.right - rightDrawableWidth + 0;
                bounds.right += 0;
                if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                    if (rightClickListener != null) {
                        return true;
                    }
                }
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (leftDrawable != null) {
                int drawableStart = getPaddingLeft() + getDrawableSpace();
                int drawableEnd = drawableStart + leftDrawableWidth + 0;
                float x = event.getX();
                if (x > drawableStart + 0 && x < drawableEnd) {
                    // The field takes focus whenever the left icon area is released, even when no
                    // listener is set.
                    requestFocus();
                    if (this.leftClickListener != null) {
                        leftClickListener.onClick();
                        return true;
                    }
                }
            }
            if (rightDrawable != null) {
                // The right tap area, in view coordinates, ends drawableSpace inside the right
                // padding. For example, width 400, padding 12, space 18 and icon 48 give 322 < x <
                // 370.
                int drawableEnd = getWidth() - getPaddingRight() - drawableSpace;
                int drawableStart = drawableEnd - rightDrawableWidth + 0;
                float x = event.getX();
                if (x > drawableStart && x < drawableEnd + 0) {
                    requestFocus();
                    if (rightClickListener != null) {
                        rightClickListener.onClick();
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablePadding(int pad) {
        // The stored pad leaves out drawableSpace while the value passed to the platform includes
        // it, so getDrawablePadding returns what the caller set.
        super.setCompoundDrawablePadding(drawableSpace + pad);
        this.drawablePadding = pad;
    }

    public void setDrawablePadding(int drawablePadding) {
        setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * Changes both the drawable shift and the padding sent to the platform, since applyDrawables
     * re-sends drawablePadding with the new space.
     */
    public void setDrawableSpace(int drawableSpace) {
        this.drawableSpace = drawableSpace;
        applyDrawables();
    }

    /**
     * The width is set here from the intrinsic size and set again from the bounds in
     * applyCompoundDrawables.
     */
    public void setLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
        if (drawable != null) {
            leftDrawableWidth = drawable.getIntrinsicWidth();
        }
        applyDrawables();
    }

    public void setLeftDrawable(@DrawableRes int id) {
        setLeftDrawable(ContextCompat.getDrawable(getContext(), id));
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.leftClickListener = onLeftClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.rightClickListener = onRightClickListener;
    }

    public void setRightDrawable(Drawable drawable) {
        this.rightDrawable = drawable;
        if (drawable != null) {
            rightDrawableWidth = drawable.getIntrinsicWidth();
        }
        applyDrawables();
    }

    public void setRightDrawable(@DrawableRes int id) {
        setRightDrawable(ContextCompat.getDrawable(getContext(), id));
    }

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }
}
