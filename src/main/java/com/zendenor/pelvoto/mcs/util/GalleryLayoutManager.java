/*
 * A horizontal or vertical LinearLayoutManager that keeps one item in the middle. attach wires it
 * to a RecyclerView with a LinearSnapHelper and a scroll listener and asks for a starting item,
 * which onLayoutCompleted then centers once through a posted scroll. After each layout and scroll,
 * every child gets a fraction giving its distance from the center, measured in item sizes, for the
 * optional ItemTransformer. Selection is reported from the snap helper's center view when
 * scrolling goes idle, and optionally while scrolling, and a repeated position is never reported
 * twice.
 */
package com.zendenor.pelvoto.mcs.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式列表：选中项停在列表中央，滑动结束时自动对齐到最近的一项，
 * 每次布局和滑动后按各项离中央的距离交给 ItemTransformer 变换
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /**
     * 各项的变换；fraction 为该项中心离列表中心的距离（以项宽/高计），中央为 0
     */
    public ItemTransformer itemTransformer;
    /**
     * 惯性滑动中中央项变化时也回调选中
     */
    public boolean callbackInFling;
    /**
     * 滑动中（含拖动）中央项变化时也回调选中
     */
    public boolean callbackWhileScrolling;

    private RecyclerView mRecyclerView;
    private OnItemSelectedListener mOnItemSelectedListener;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Item still waiting to be centered after attach; reset to NO_POSITION once the centering
     * scroll has been posted.
     */
    private int mInitialPosition = RecyclerView.NO_POSITION;
    /**
     * Last position reported to the listener; dispatchSelected compares against it so each center
     * change is reported once.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    /**
     * @param orientation RecyclerView.HORIZONTAL (0) 或 RecyclerView.VERTICAL (1)
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * 作为 recyclerView 的布局管理器，并把 selectedPosition 项放在中央
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        mRecyclerView = recyclerView;
        // Negative positions, including NO_POSITION (-1), are clamped to 0, so the first item is
        // centered instead.
        mInitialPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // This only brings the item into the laid-out range. Centering it follows in
        // onLayoutCompleted, once its measured size is known.
        scrollToPosition(mInitialPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (mInitialPosition != RecyclerView.NO_POSITION) {
            // The view is null while the item is not laid out, for example with an empty adapter.
            // The position then stays pending and is tried again after the next layout.
            View initialView = findViewByPosition(mInitialPosition);
            if (initialView != null && mRecyclerView != null) {
                final int position = mInitialPosition;
                // Cleared before posting, so the layout caused by the centering scroll goes on to
                // transform and dispatch instead of centering again.
                mInitialPosition = RecyclerView.NO_POSITION;
                // 把初始项移到中央；布局进行中不能再请求布局，所以放到布局之后
                final int offset = getOrientation() == HORIZONTAL
                        ? (getWidth() - getDecoratedMeasuredWidth(initialView)) / 2
                        : (getHeight() - getDecoratedMeasuredHeight(initialView)) / 2;
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPositionWithOffset(position, offset);
                    }
                });
                // This pass skips transform and dispatch; the layout that follows the posted
                // scroll does both with the item already centered.
                return;
            }
        }
        transformItems();
        // Layout only reports the first selection. Later changes are reported by the scroll
        // listener.
        if (mSelectedPosition == RecyclerView.NO_POSITION) {
            dispatchSelected();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // 滚动到该项位于中央
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            transformItems();
            int scrollState = recyclerView.getScrollState();
            // Without callbackWhileScrolling, a drag reports nothing until idle, and a fling
            // reports during SETTLING only if callbackInFling is set.
            if (callbackWhileScrolling
                    || (callbackInFling && scrollState == RecyclerView.SCROLL_STATE_SETTLING)) {
                dispatchSelected();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Idle is always reported, so the item the snap settles on is announced even when
            // neither flag is set.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchSelected();
            }
        }
    };

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float parentCenter = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float childCenter = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // With a list width of 1080 (center 540), a 300-wide child spanning 690..990 has
            // center 840 and fraction (840 - 540) / 300 = 1.0. Children before the center get
            // negative values, and a zero-size child gets 0.
            float fraction = size > 0 ? (childCenter - parentCenter) / size : 0f;
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    /**
     * 中央项变化时回调选中
     */
    private void dispatchSelected() {
        // The snap helper's view is the child it would snap to, which is the one nearest the
        // list's center. Null when there are no children.
        View centerView = mSnapHelper.findSnapView(this);
        if (centerView == null) {
            return;
        }
        int position = getPosition(centerView);
        if (position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        // mSelectedPosition is updated even when no callback can be made, so a listener that is
        // set, or a RecyclerView that is attached, later hears nothing until the center item
        // changes.
        if (mOnItemSelectedListener != null && mRecyclerView != null) {
            mOnItemSelectedListener.onItemSelected(mRecyclerView, centerView, position);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
