/*
 * Draws the theme's list divider between RecyclerView children and reserves matching space after
 * each item. The constructor reads the drawable from the context theme. onDraw then chooses on the
 * orientation and paints one divider after each attached child, optionally skipping the last.
 * getItemOffsets pads each item's bottom edge (vertical) or right edge (horizontal) by the
 * drawable's intrinsic size, so the painted divider sits in that gap and does not cover item
 * content.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.adapter.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int HORIZONTAL_LIST = 0;
	public static final int VERTICAL_LIST = 1;
	/**
	 * Single-attribute array, so index 0 of the TypedArray read below is the listDivider drawable.
	 */
	private static final int[] ATTRS = new int[]{
		android.R.attr.listDivider
	};
	/**
	 * When false, both draw loops stop one child early, so no divider is painted after the last
	 * attached child; getItemOffsets still pads every item, including the last.
	 */
	private boolean showLast;
	private Drawable mDivider;
	private int mOrientation;

	public DividerItemDecoration(Context context, int orientation) {
		this(context, orientation, false);
	}

	public DividerItemDecoration(Context context, int orientation, boolean showLast) {
		this.showLast = showLast;
		// The TypedArray is pooled and must be recycled as soon as the drawable has been read.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
		setOrientation(orientation);
	}

	public void setOrientation(int orientation) {
		// Anything other than 0 or 1 is rejected here, so onDraw and getItemOffsets only ever take
		// one of their two branches.
		if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
			throw new IllegalArgumentException("invalid orientation");
		}
		mOrientation = orientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (mOrientation == VERTICAL_LIST) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	private void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();
		// With 3 children and showLast false the loop runs for i = 0 and 1; with 0 children the
		// bound is -1 and nothing is drawn.
		for (int i = 0; i < childCount - (!showLast ? 1 : 0); i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
				.getLayoutParams();
			// The divider starts just past the child's bottom margin, inside the band that
			// getItemOffsets reserved under the item.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	private void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount - (!showLast ? 1 : 0); i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
				.getLayoutParams();
			// Mirrors the vertical case along the x axis: the divider begins after the child's
			// right margin and spans the padded height of the parent.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (mOrientation == VERTICAL_LIST) {
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}
}
