package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider of one colour and size between the items of a list: below each item of a
 * vertical list, or right of each item of a horizontal one (none after the last item).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean mVertical;
    private final int mSize;
    private final Paint mPaint = new Paint();

    /**
     * size is in pixels. It serves both as the gap reserved for each item and as the thickness of
     * the bar drawn in that gap.
     */
    private DividerItemDecoration(boolean vertical, @ColorInt int color, int size) {
        mVertical = vertical;
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** For a vertical list: horizontal bars of the given height between the items. */
    public static DividerItemDecoration createVertical(Context context, @ColorInt int color, int size) {
        return new DividerItemDecoration(true, color, size);
    }

    /** For a horizontal list: vertical bars of the given width between the items. */
    public static DividerItemDecoration createHorizontal(Context context, @ColorInt int color, int size) {
        return new DividerItemDecoration(false, color, size);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The last item gets no offset, so the list does not end with a trailing gap.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mVertical) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn. Each bar fills exactly the gap that getItemOffsets
        // reserved, for example from child bottom to bottom + 2 px when size is 2.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (mVertical) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }

    /**
     * With 5 items, only position 4 counts as last. A view with NO_POSITION, such as one being
     * removed, is never treated as last and keeps its divider.
     */
    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
