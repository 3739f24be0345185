/*
 * A RelativeLayout that clips its drawing to a rounded rectangle with four rounded corners in
 * Normal mode or only the top two in Top mode. Radius and mode come from XML attributes or the
 * setters, and onDraw rebuilds the outline from them and the current size each time.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.lib.R;
import com.zendenor.pelvoto.mcs.lib.jLib.util.DensityUtil;

public class RoundRelativeLayout extends RelativeLayout {

    private Path path = new Path();
    private Mode mode = Mode.Normal;
    /**
     * Set after the super constructor has run, so getContext() works; it is the fallback passed to
     * getDimension when the radius attribute is missing.
     */
    private float mRadius = DensityUtil.dp2px(getContext(), 30);

    public enum Mode {
        Normal,
        Top,
    }

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup without a background skips onDraw, where the clip is set.
        setWillNotDraw(false);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        mRadius = a.getDimension(R.styleable.RoundRelativeLayout_android_radius, mRadius);
        // A value of 1, which is also the default, selects Normal and 2 selects Top; other values
        // keep Normal from the field initializer.
        int modeInt = a.getInt(R.styleable.RoundRelativeLayout_roundMode, 1);
        if (modeInt == 1) {
            mode = Mode.Normal;
        } else if (modeInt == 2) {
            mode = Mode.Top;
        }
        a.recycle();
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The scroll offset moves only the bottom edge of the outline; the top edge stays at y 0.
        float scrollY = getScrollY();
        path.reset();
        path.moveTo(mRadius, 0);
        path.lineTo(width - mRadius, 0);
        path.quadTo(width, 0, width, mRadius);
        if (mode == Mode.Normal) {
            // The right edge stops one radius above the bottom so the curve can end at (width -
            // radius, height + scrollY); e.g. with height 200 and radius 30, the edge ends at y
            // 170 and the curve ends at x = width - 30.
            path.lineTo(width, height + scrollY - mRadius);
            path.quadTo(width, height + scrollY, width - mRadius, height + scrollY);
        } else {
            path.lineTo(width, height + scrollY);
        }
        if (mode == Mode.Normal) {
            path.lineTo(mRadius, height + scrollY);
            path.quadTo(0, height + scrollY, 0, height + scrollY - mRadius);
        } else {
            path.lineTo(0, height + scrollY);
        }
        path.lineTo(0, mRadius);
        path.quadTo(0, 0, mRadius, 0);
        // A radius of 0 or less leaves the canvas unclipped.
        if (mRadius > 0) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
