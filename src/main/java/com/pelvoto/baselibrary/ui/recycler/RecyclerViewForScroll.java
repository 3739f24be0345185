/*
 * Makes a RecyclerView work inside a scrolling parent. When the max_height attribute is true, the
 * list measures tall enough to show every item. Its touch handling decides, move by move, whether
 * the list or its parent should scroll. The parent gets the gesture only when the list cannot
 * scroll any further in the direction of the drag.
 */
package com.pelvoto.baselibrary.ui.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.baselibrary.R;

/**
 * recycler_view嵌入nested_scroll_view中不全显示解决
 *
 * <p>添加max_height属性,当设置为true时，即可做到自适应高度了。
 *
 * <p>同时处理事件冲突
 *
 */
public class RecyclerViewForScroll extends RecyclerView {

    /**
     * Read from the max_height attribute. The single-argument constructor reads no attributes, so
     * there it stays false unless it is set directly.
     */
    public boolean limitHeight;

    public RecyclerViewForScroll(Context context) {

        super(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray array =
                    context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewForScroll);
            limitHeight = array.getBoolean(R.styleable.RecyclerViewForScroll_max_height, false);
            array.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // When limitHeight is true, the parent's height spec is replaced by a large AT_MOST bound,
        // so the list measures to the combined height of all its items.
        super.onMeasure(
                widthMeasureSpec,
                limitHeight
                        ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                        : heightMeasureSpec);
    }

    public float lastY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = 0;
            // On a press, the list claims the gesture from its parent whenever it can scroll in
            // either direction.
            if (canScrollVertically(1) || canScrollVertically(-1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        float currentY = e.getY();

        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // If the finger moves up (Y not larger), the list keeps the gesture while there is
            // content below. If it moves down, the list keeps it while there is content above.
            // Otherwise the parent may intercept. For example, Y going from 300 to 280 at the end
            // of the list fails both checks, so the parent can intercept.
            if (currentY <= lastY && canScrollVertically(1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (currentY >= lastY && canScrollVertically(-1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // lastY is updated on every event, so each move is compared with the previous event rather
        // than with the press.
        lastY = currentY;
        return super.onTouchEvent(e);
    }

    public RecyclerViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RecyclerViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
}
