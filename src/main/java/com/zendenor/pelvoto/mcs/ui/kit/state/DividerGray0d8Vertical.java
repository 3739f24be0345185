/*
 * A bare view that fills itself with the divider gray colour and measures to a fixed width from
 * the view_divider_0d8 dimension, with its height taken from the parent. Both constructors run
 * init, so instances built in code and instances inflated from a layout match.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;

public class DividerGray0d8Vertical extends View {
    private int space;

    public DividerGray0d8Vertical(Context context) {
        super(context);
        init(context, null);
    }

    public DividerGray0d8Vertical(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The cast to int drops any fraction of the pixel size, so a dimension under one pixel
        // gives a width of zero.
        space = (int) getContext().getResources().getDimension(R.dimen.view_divider_0d8);
        setBackground(new ColorDrawable(getResources().getColor(R.color.app_divider_gray)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        // The spec size is used whatever its mode, so under WRAP_CONTENT the divider takes the
        // full height the parent allows.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        return space;
    }
}
