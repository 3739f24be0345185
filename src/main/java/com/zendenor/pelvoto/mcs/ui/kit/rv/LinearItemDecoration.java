/*
 * Adds vertical spacing between the items of a RecyclerView whose items are stacked top to bottom,
 * and paints horizontal bars in the Paint's color. getItemOffsets reserves mSpace above or below
 * items depending on Where. onDraw paints a bar mSpace tall for every visible child, running
 * across the parent's width minus its horizontal padding and mSideOffset.
 */
package com.zendenor.pelvoto.mcs.ui.kit.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private Rect mRect = new Rect(0, 0, 0, 0);
    private Paint mPaint = new Paint();
    private Context mContext;
    private int mSideOffset;
    private Where mWhere;
    private int mSpace;

    public LinearItemDecoration(Context context, Where where, int space, @ColorInt Integer color) {
        mContext = context.getApplicationContext();

        // A null where falls back to EVERY. A space of zero or less and a null color fall back to
        // the divider resources.
        if (where == null) {
            where = Where.EVERY;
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
     * Used only by onDraw, which insets both ends of every bar by this many pixels.
     */
    public void setSideOffset(int sideOffset) {
        this.mSideOffset = sideOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, child, parent, state);
        switch (mWhere) {
            // Only adapter position 0 gets a top gap, so the space appears once, above the list.
            case TOP:
                if (parent.getChildAdapterPosition(child) != 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = mSpace;
                }
                break;
            case BOTTOM:
                // Only the last adapter item gets a bottom gap. With no adapter, every item gets
                // 0.
                if (null != parent.getAdapter()
                        && parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = mSpace;
                } else {
                    outRect.bottom = 0;
                }
                break;
            case EVERY:
                // Every item except the first gets a top gap, so the gaps fall between neighbors
                // and none sits above the list.
                if (parent.getChildAdapterPosition(child) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = mSpace;
                }
                break;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Example: width 1080, no padding, mSideOffset 16 gives a bar from x 16 to 1064.
        int left = parent.getPaddingLeft() + mSideOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - mSideOffset;

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = 0, bottom = 0;
            switch (mWhere) {
                case BOTTOM:
                    // The bar sits just below the child's bottom margin and is drawn for every
                    // visible child, not only the last.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + mSpace;
                    break;
                case TOP:
                case EVERY:
                    // With zero margins, the bar fills the mSpace directly above the child.
                    // Example: child top 200 and mSpace 2 give a bar from 198 to 200.
                    top = child.getTop() + params.bottomMargin - mSpace;
                    bottom = top + mSpace;
                    break;
            }
            // mRect is reused for every child, so no Rect is allocated on each draw.
            mRect.set(left, top, right, bottom);
            c.drawRect(mRect, mPaint);
        }
    }

    public enum Where {
        TOP, BOTTOM, EVERY;
    }
}
