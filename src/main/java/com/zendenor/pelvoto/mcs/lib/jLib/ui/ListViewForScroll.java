/*
 * A ListView that takes the full height of its rows and shares vertical drags with its parent: it
 * keeps the parent out while it can still scroll in the finger's direction, and hands the gesture
 * back once that end is reached.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewForScroll extends ListView {
    public ListViewForScroll(Context context) {
        super(context);
    }

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float preY;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound makes ListView measure every row and take their summed
        // height; the shift keeps the size within the 30 bits a measure spec holds.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 重置上一次的Y坐标
            preY = 0;

            // 如果ListView还可以向下或者向上移动，
            // 就不让父控件处理触摸事件
            if (canScrollList(1) || canScrollList(-1)) {
                // 请求父控件不拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        // 当前触摸点的Y坐标
        float currentY = ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A Y that has not grown means the finger moved up, which needs room toward the list's
            // end; e.g. preY 200 and currentY 180 with the list at its bottom fails both checks,
            // so the parent may intercept.
            if (currentY <= preY && canScrollList(1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (currentY >= preY && canScrollList(-1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // The next move compares against this event, so the direction is judged step by step
        // rather than from the down point.
        preY = currentY;
        return super.onTouchEvent(ev);
    }
}
