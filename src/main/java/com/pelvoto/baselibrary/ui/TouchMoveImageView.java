/*
 * An image view the user can drag within the screen bounds, along either axis or both, that still
 * reports a tap as a click. onTouchEvent moves the view by calling layout directly on each
 * ACTION_MOVE. The dragging flag decides whether layout requests apply: they go through during a
 * gesture and are dropped after release, so a later parent layout does not move the view back.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import app.net.CommonUtils;

public class TouchMoveImageView extends AppCompatImageView {
    public boolean    dragging;
    public boolean    horizontalEnable = true;
    public boolean    verticalEnable   = true;
    /**
     * Touch point at ACTION_DOWN in view-local coordinates. It is never updated, because the view
     * follows the finger and each later local position already measures the move since the last
     * layout: down at x=10, the finger moving 5px right gives x=15 and dx=5, and after the shift
     * the finger is back near x=10.
     */
    public int downX,downY;
    /**
     * Sum of the absolute per-event moves before clamping, compared with touchSlop on release.
     */
    public float totalDx,totalDy;
    public int minLeft,minTop,maxBottom,maxRight;
    public int touchSlop;

    public TouchMoveImageView(Context context) {
        super(context);
        initTouchParams();
    }

    public TouchMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchParams();
    }

    public TouchMoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchParams();
    }

    public final void initTouchParams() {
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        touchSlop = conf.getScaledTouchSlop();
        int[] sceen = CommonUtils.getScreenSize(getContext());
        minLeft = 0;
        minTop = 0;
        // Bounds are the whole screen size from CommonUtils, with the top-left corner at 0,0.
        maxRight = sceen[0];
        maxBottom = sceen[1];
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (!dragging) {
            super.layout(l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY=y;
                totalDx = 0;
                totalDy = 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - downX;
                int dy = y - downY;
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);
                if (horizontalEnable) {
                    if (dx <= 0) {
                        // Clamps so the view cannot pass the bounds: with getLeft()=3 and dx=-10,
                        // max(-10, 0-3) gives -3, and the left edge stops at 0.
                        dx = Math.max(dx, minLeft - getLeft());
                    } else {
                        dx = Math.min(dx, maxRight - getRight());
                    }
                } else {
                    dx = 0;
                }
                if (verticalEnable) {
                    if (dy <= 0) {
                        dy = Math.max(dy, minTop - getTop());
                    } else {
                        dy = Math.min(dy, maxBottom - getBottom());
                    }
                } else {
                    dy = 0;
                }
                int oldLeft = getLeft();
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                dragging = true;
                boolean isClick = false;
                // A gesture counts as a click when movement on every enabled axis stayed under
                // touchSlop; with both axes disabled it never does.
                if (horizontalEnable && verticalEnable) {
                    isClick = totalDx < touchSlop && totalDy < touchSlop;
                } else if (horizontalEnable) {
                    isClick = totalDx < touchSlop;
                } else if (verticalEnable) {
                    isClick = totalDy < touchSlop;
                }
                if (isClick)
                    performClick();
                break;
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setHorizontalEnable(boolean horizontalEnable) {
        this.horizontalEnable = horizontalEnable;
    }

    public void setVerticalEnable(boolean verticalEnable) {
        this.verticalEnable = verticalEnable;
    }
}
