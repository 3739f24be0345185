/*
 * Swipe-to-refresh container that stops intercepting a gesture once it turns mostly horizontal, so
 * horizontally scrolling children keep that gesture. The down point is recorded on ACTION_DOWN,
 * and each ACTION_MOVE compares the travel against the platform touch slop. isDragging holds the
 * decision until the gesture ends.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class JSwipeRefreshLayout extends SwipeRefreshLayout {

    public float downX;
    public float downY;
    public int touchSlop;
    public boolean isDragging;

    public JSwipeRefreshLayout(Context context) {
        super(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    public JSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false;
                } else {
                    float moveY = ev.getY();
                    float dX = Math.abs(ev.getX() - downX);
                    float dY = Math.abs(moveY - downY);
                    // For example, with a slop of 16, a move of dX 20 and dY 5 is left to the
                    // child, while dX 20 and dY 30 goes on to SwipeRefreshLayout's own check.
                    if (dX > touchSlop && dX > dY) {
                        isDragging = true;
                        //touching sideways
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared at the end of the gesture so the next one is judged afresh.
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
