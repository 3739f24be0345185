/*
 * A RelativeLayout whose height is forced from its measured width and a width-to-height ratio. The
 * ratio is read once from the RatioLayout styleable at index 0, keeping 1 when that value is
 * absent or not positive, and setWidHeiRatio can replace it later.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.R;

/**
 * 宽高比一定的layout
 */
public class RatioLayout extends RelativeLayout {

    // 宽高比
    private float mWidHeiRatio = 1f;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
            float ratio = typedArray.getFloat(0, 0);
            if (ratio > 0) mWidHeiRatio = ratio;
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This call only makes getMeasuredWidth available for the height calculation;
        // super.onMeasure then measures again and sets the final size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // A measured width of 300 with ratio 1.5 gives height 200; the int cast truncates any
        // fraction toward zero.
        int height = (int) (getMeasuredWidth() / mWidHeiRatio);

        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    public void setWidHeiRatio(float ratio) {
        mWidHeiRatio = ratio;
        invalidate();
    }

}
