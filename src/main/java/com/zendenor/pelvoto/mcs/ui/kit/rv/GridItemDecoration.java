/*
 * Adds spacing around the items of a grid RecyclerView and paints vertical divider bars between
 * its columns. getItemOffsets reserves mSpace above and below each item, plus a horizontal gap
 * whose side depends on Where. onDraw paints a bar mSpace wide beside each visible child in the
 * Paint's color. Both steps do nothing unless the adapter has more than one item and the layout
 * manager is a GridLayoutManager with a positive span count. Each step treats a child as first
 * column only when its adapter position modulo the span count is 0.
 */
package com.zendenor.pelvoto.mcs.ui.kit.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Rect mRect = new Rect(0, 0, 0, 0);
    private Paint mPaint = new Paint();
    private Context mContext;
    private int mSideOffset;
    private Where mWhere;
    private int mSpace;

    /**
     * A null where, a space of zero or less, or a null color each fall back to a default:
     * IN_EDGE_SIDE, the divider dimension resource, or the divider gray color resource.
     */
    public GridItemDecoration(Context context, Where where, int space, @ColorInt Integer color) {
        mContext = context.getApplicationContext();

        if (where == null) {
            where = Where.IN_EDGE_SIDE;
        }
        if (space <= 0) {
            space = mContext.getResources().getDimensionPixelOffset(R.dimen.view_divider_1d2);
        }
        if (color == null) {
            color = mContext.getResources().getColor(R.color.app_divider_gray);
        }
        mWhere = where;
        mSpace = space;
        mPaint.setColor(color);
    }

    /**
     * Used only by onDraw, which stretches each bar this many pixels further past the top and
     * bottom edges.
     */
    public void setSideOffset(int sideOffset) {
        this.mSideOffset = sideOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, child, parent, state);
        if (!checkItemCount(parent)) {
            return;
        }
        int spanCount = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
        }
        if (spanCount <= 0) {
            return;
        }
        // Each item gets mSpace above and below it, so two rows stacked on each other are 2 *
        // mSpace apart.
        outRect.top = mSpace;
        outRect.bottom = mSpace;

        switch (mWhere) {
            case BOTH_SIDE:
                outRect.left = mSpace;
                outRect.right = mSpace;
                break;
            case IN_EDGE_SIDE:
                // Example with spanCount 3: position 3 gives 3 % 3 = 0 and gets a right gap, while
                // positions 4 and 5 get a left gap.
                if (parent.getChildAdapterPosition(child) % spanCount == 0) {
                    outRect.right = mSpace;
                } else {
                    outRect.left = mSpace;
                }
                break;
            case OUT_EDGE_SIDE:
                // The mirror of IN_EDGE_SIDE: the first column takes its gap on the left, and all
                // other columns take theirs on the right.
                if (parent.getChildAdapterPosition(child) % spanCount == 0) {
                    outRect.left = mSpace;
                } else {
                    outRect.right = mSpace;
                }
                break;
        }
    }

    /**
     * False when there is no adapter or it holds at most one item, so a single item gets no
     * offsets and no bars.
     */
    private boolean checkItemCount(RecyclerView parent) {
        return null != parent.getAdapter() && parent.getAdapter().getItemCount() > 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!checkItemCount(parent)) {
            return;
        }
        int spanCount = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
        }
        if (spanCount <= 0) {
            return;
        }
        // The bars span the parent's whole height rather than each child's height, reaching past
        // the padding by mSideOffset + mSpace at each end. Example: paddingTop 0, mSideOffset 0,
        // mSpace 2 gives top = -2.
        int top = parent.getPaddingTop() - mSideOffset - mSpace;
        int bottom = parent.getHeight() + parent.getPaddingBottom() + mSideOffset + mSpace;

        final int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = parent.getChildAt(index);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = 0, right = 0;
            switch (mWhere) {
                case IN_EDGE_SIDE:
                    // The bar sits in the shared gap: right of the first column, left of the others.
                    if (parent.getChildAdapterPosition(child) % spanCount == 0) {
                        left = child.getRight();
                        right = child.getRight() + mSpace;
                    } else {
                        left = child.getLeft() - mSpace;
                        right = child.getLeft();
                    }
                    break;
                case OUT_EDGE_SIDE:
                case BOTH_SIDE:
                    // These modes draw the same bar, left of the first column and right of the
                    // others, whatever offsets getItemOffsets gave.
                    if (parent.getChildAdapterPosition(child) % spanCount == 0) {
                        left = child.getLeft() - mSpace;
                        right = child.getLeft();
                    } else {
                        left = child.getRight();
                        right = child.getRight() + mSpace;
                    }
                    break;
            }
            // mRect is reused for every child, so no Rect is allocated on each draw.
            mRect.set(left, top, right, bottom);
            c.drawRect(mRect, mPaint);
        }
    }

    /**
     * IN_EDGE_SIDE is the constructor's default when null is passed.
     */
    public enum Where {
        BOTH_SIDE, IN_EDGE_SIDE, OUT_EDGE_SIDE;    //三种呈现样式.还可以在自己添加
    }
}
