/*
 * Text view with a left and a right compound drawable, each shifted drawableSpace pixels inward,
 * whose taps are reported through two listener interfaces. The constructor picks up the drawables
 * set in XML and calls applyDrawables. applyDrawables sets their bounds, records their widths for
 * hit testing, re-sends the padding and installs them, and the drawable and spacing setters repeat
 * that path. onTouchEvent consumes ACTION_DOWN inside an icon's area when its listener is set and
 * fires that listener on the matching ACTION_UP. Other touches go to the normal text view
 * handling.
 */
package com.pelvoto.baselibrary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.net.CommonUtils;

public class IconTextView extends AppCompatTextView {

    /**
     * Inward shift for both icons and their tap areas, 6dp by default. It is also added to the
     * compound padding, so the text stays clear of the shifted icon.
     */
    public int drawableSpace;
    /**
     * Gap between icon and text as set by the caller, 6dp by default, not counting drawableSpace.
     */
    public int drawablePadding;

    public Drawable leftDrawable;
    public Drawable rightDrawable;
    /**
     * Hit-test widths, read back from the bounds set in setDrawableBounds.
     */
    public int leftDrawableWidth;
    public int rightDrawableWidth;

    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        leftDrawable = getCompoundDrawables()[0];
        rightDrawable = getCompoundDrawables()[2];
        // When no left or right drawable is set, the start or end drawable from the relative array
        // is used instead.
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
     * Left bounds move right by drawableSpace and right bounds move left by it, keeping the
     * intrinsic size. For example, space 18 and a 48px icon give 18..66 on the left and -18..30 on
     * the right.
     */
    public void setDrawableBounds(Drawable drawableLeft, Drawable drawableRight) {
        if (drawableLeft != null) {
            drawableLeft.setBounds(drawableSpace,
                    0,
                    drawableLeft.getIntrinsicWidth() + drawableSpace,
                    drawableLeft.getIntrinsicHeight());
        }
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
        setDrawableBounds(drawableLeft, drawableRight);
        if (drawableLeft != null) {
            Rect rect = drawableLeft.getBounds();
            leftDrawableWidth = rect.right - rect.left;
        }
        if (drawableRight != null) {
            Rect rect = drawableRight.getBounds();
            rightDrawableWidth = rect.right - rect.left;
        }
        // Re-sends the stored padding so the current drawableSpace is added to it.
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
     * The stored left and right drawables are combined with the top and bottom ones currently
     * shown, so reapplying does not drop them.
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
                // The left area lies strictly between paddingLeft + drawableSpace and that value
                // plus the icon width. For example, padding 12, space 18 and icon 48 give 30 < x <
                // 78.
                int drawableStart = getPaddingLeft() + getDrawableSpace();
                int drawableEnd = drawableStart + leftDrawableWidth + 0;
                float x = event.getX();
                if (x > drawableStart + 0 && x < drawableEnd) {
                    if (this.leftClickListener != null) {
                        // Returning true on DOWN keeps the gesture in this view so ACTION_UP can
                        // reach the listener; without a listener the touch goes to the default
                        // handling.
                        return true;
                    }
                }
            }
            if (rightDrawable != null) {
                Rect bounds = new Rect();
                // Local view coordinates are used here, matching the UP check below.
                bounds.set(0, 0, getWidth(), getHeight());
                bounds.right -= getPaddingRight() + drawableSpace;
                // The rectangle spans the full view height and only the icon's columns, in local
                // coordinates.
                bounds.left = bounds.right - rightDrawableWidth + 0;
                bounds.right += 0;
                if (bounds.contains((int) event.getX(), (int) event.getY())) {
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
                    // No focus is requested here; releasing over the icon only fires the listener.
                    if (this.leftClickListener != null) {
                        leftClickListener.onClick();
                        return true;
                    }
                }
            }
            if (rightDrawable != null) {
                // The right area ends drawableSpace inside the right padding. For example, width
                // 400, padding 12, space 18 and icon 48 give 322 < x < 370.
                int drawableEnd = getWidth() - getPaddingRight() - drawableSpace;
                int drawableStart = drawableEnd - rightDrawableWidth + 0;
                float x = event.getX();
                if (x > drawableStart && x < drawableEnd + 0) {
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
        // drawablePadding keeps the caller's value while the platform gets drawableSpace added to
        // it, so getDrawablePadding returns what was set.
        super.setCompoundDrawablePadding(drawableSpace + pad);
        this.drawablePadding = pad;
    }

    public void setDrawablePadding(int drawablePadding) {
        setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * Affects both the icon shift and the text gap, since applyDrawables re-sends drawablePadding
     * with the new space.
     */
    public void setDrawableSpace(int drawableSpace) {
        this.drawableSpace = drawableSpace;
        applyDrawables();
    }

    public void setLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
        if (drawable != null) {
            leftDrawableWidth = drawable.getIntrinsicWidth();
        }
        applyDrawables();
    }

    public void setLeftDrawable(@DrawableRes int id) {
        // Resource id 0 clears the drawable instead of being looked up.
        if (id == 0) {
            setLeftDrawable((Drawable) null);
        } else {
            setLeftDrawable(ContextCompat.getDrawable(getContext(), id));
        }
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
        if (id == 0) {
            setRightDrawable((Drawable) null);
        } else {
            setRightDrawable(ContextCompat.getDrawable(getContext(), id));
        }
    }

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }
}
