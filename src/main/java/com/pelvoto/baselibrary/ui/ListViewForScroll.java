/*
 * List view that can grow to its full content height and that keeps touch moves from its parent
 * while it can still scroll in the finger's direction. With max_height true, onMeasure swaps the
 * height spec for a large AT_MOST one. onTouchEvent toggles requestDisallowInterceptTouchEvent on
 * the parent, comparing each move with the previous y.
 */
package com.pelvoto.baselibrary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.pelvoto.baselibrary.R;

public class ListViewForScroll extends ListView {

    /**
     * Read from the max_height attribute. It stays false with the context-only constructor, which
     * reads no attributes.
     */
    public boolean maxHeight;
    public float lastY;

    public ListViewForScroll(Context context) {
        super(context);
    }

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ListViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListViewForScroll);
            maxHeight = a.getBoolean(R.styleable.ListViewForScroll_max_height, false);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = maxHeight ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Reset on DOWN; lastY is set to the current y at the end of every event, so the first
            // move is compared with this down position.
            lastY = 0f;
            if (canScrollList(1) || canScrollList(-1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        float nowY = ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A finger moving up with more list below keeps the touch, for example lastY 300, nowY
            // 280 with canScrollList(1) true. Once the list reaches its end in that direction, the
            // parent may intercept again.
            if (nowY <= lastY && canScrollList(1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (nowY >= lastY && canScrollList(-1)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        lastY = nowY;
        return super.onTouchEvent(ev);
    }
}
