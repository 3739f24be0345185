/*
 * Lets a pull-to-refresh container pass sideways drags to its children: once a move travels
 * farther sideways than both the touch slop and its vertical distance, interception stops for the
 * rest of that gesture, and every other event goes to the refresh layout's own interception.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.ui;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class JSwipeRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;
    private float mStartX, mStartY;
    /**
     * True once the current gesture has been judged horizontal; down, up and cancel clear it, so
     * the judgement lasts for one gesture.
     */
    private boolean mDragger;

    public JSwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public JSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                mStartY = ev.getY();
                mStartX = ev.getX();


                mDragger = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 初始化标志
                mDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragger) {
                    // Later moves in a horizontal gesture skip the distance check and stay with
                    // the child.
                    return false;
                }
                // 如果mDragger为false，则判断横向移动距离是否大于系统的最小滑动距离
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                // With slop 16, a down at (100,100) then a move to (120,105) gives dx 20 and dy 5,
                // so the gesture counts as horizontal; a move to (110,130) gives dx 10 and goes on
                // to the super call.
                if (distanceX > mTouchSlop && distanceX > distanceY ) {
                    mDragger = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
