/*
 * Arranges children left to right and wraps them onto a new row when the next child, with its
 * horizontal margins, no longer fits in the width minus left and right padding. onMeasure measures
 * each child and sums the row heights and the widest row to size the view, unless a dimension is
 * EXACTLY. onLayout applies the same wrapping rule to the measured sizes, fills the rows,
 * rowHeights and rowWidths lists, and places each row, shifted by gravity. Both passes skip GONE
 * children, and both cast child params to MarginLayoutParams, which the layout-params overrides
 * below provide.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelvoto.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Read from the tag_gravity attribute. The default of -1 starts every row at the left padding,
     * 0 centres each row, and 1 pushes each row against the right padding.
     */
    public int gravity;

    /**
     * Rebuilt on every onLayout call. rows holds the children of each row, and rowHeights and
     * rowWidths hold, at the same index, that row's tallest child and its summed width, both
     * including margins.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();
    public List<Integer> rowWidths = new ArrayList<>();
    /**
     * Row being filled during the first pass of onLayout. At each break it is replaced rather than
     * cleared, because the old list object is now held in rows.
     */
    public List<View> currentRow = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        gravity = a.getInt(R.styleable.FlowLayout_tag_gravity, -1);
        a.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for any other params type makes ViewGroup convert them through
     * generateLayoutParams, so the MarginLayoutParams casts in onLayout and onMeasure hold.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        int rowWidth = 0;
        int rowHeight = 0;
        int selfWidth = getWidth();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Breaks before this child if it would overflow the row. If the very first visible
            // child is wider than the space, an empty row of height 0 is stored first and the
            // child starts the next row.
            if (rowWidth + childWidth + lp.leftMargin + lp.rightMargin > selfWidth - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(rowHeight);
                rows.add(currentRow);
                rowWidths.add(rowWidth);
                rowHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentRow = new ArrayList<>();
                rowWidth = 0;
            }
            rowWidth += childWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentRow.add(child);
        }
        // The last row is never closed inside the loop, so it is stored here; with no visible
        // children this stores one empty row of zero size.
        rowHeights.add(rowHeight);
        rowWidths.add(rowWidth);
        rows.add(currentRow);

        int startX = getPaddingLeft();
        int startY = getPaddingTop();

        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            currentRow = rows.get(i);
            int h = rowHeights.get(i);
            int w = rowWidths.get(i);

            if (gravity != -1) {
                switch (gravity) {
                    case 0:
                        // Centres the row within the full view width, then adds the left padding.
                        // For example, width 300, row 200 and padding 10 give startX = 60.
                        startX = (selfWidth - w) / 2 + getPaddingLeft();
                        break;
                    case 1:
                        // With width 300, row width 200 and padding 10, startX = 90, so the row
                        // ends at the right padding.
                        startX = selfWidth - w - getPaddingRight();
                        break;
                }
            } else {
                startX = getPaddingLeft();
            }

            int size = currentRow.size();
            for (int j = 0; j < size; j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child is placed inside its margins. startX then advances by the full
                // margined width, so the next child starts after this one's right margin.
                int left = startX + lp.leftMargin;
                int top = startY + lp.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);

                startX += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack directly under one another, each moved down by the tallest margined
            // height of the row before it.
            startY += h;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int resetWidth = 0;
        int resetHeight = 0;
        int rowWidth = 0;
        int rowHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the running row, otherwise that row's width
                // and height would be left out of the totals.
                if (i == childCount - 1) {
                    resetWidth = Math.max(rowWidth, resetWidth);
                    resetHeight += rowHeight;
                }
                continue;
            }
            // measureChild gives the child this view's own specs minus padding; the margins are
            // added separately below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping rule as onLayout. For example, with 280 available, children of 100 and
            // 150 fit (250), but a further 40 makes 290 and starts a new row.
            if (rowWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                resetWidth = Math.max(resetWidth, rowWidth);
                rowWidth = childWidth;
                resetHeight += rowHeight;
                rowHeight = childHeight;
            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            if (i == childCount - 1) {
                resetWidth = Math.max(rowWidth, resetWidth);
                resetHeight += rowHeight;
            }
        }

        // Outside EXACTLY mode, the size is the widest row, or the stacked row heights, plus
        // padding; under AT_MOST the spec size serves only as the wrap width.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : resetWidth + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? height : resetHeight + getPaddingTop() + getPaddingBottom());
    }
}
