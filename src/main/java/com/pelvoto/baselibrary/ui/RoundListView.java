/*
 * Clips a ListView's drawing to a rounded rectangle built from quadratic curves, redrawn on each
 * onDraw pass. The corner radius defaults to 30 dp and can be set by the android:radius attribute
 * or by setRadius. The mode comes from roundMode or setMode: Normal rounds all four corners and
 * Top rounds only the upper two.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ListView;

import com.pelvoto.baselibrary.R;

import app.net.CommonUtils;

public class RoundListView extends ListView {
    /**
     * Reused on every draw and reset first, so no new Path is made per frame.
     */
    public Path clipPath = new Path();
    public CornerMode mode = CornerMode.Normal;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * usable here. The XML attribute can then override this value.
     */
    public float radius = CommonUtils.dp2px(getContext(), 30);

    public RoundListView(Context context) {
        this(context, null);
    }

    public RoundListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.RoundListView);
        radius = typedArray.getDimension(R.styleable.RoundListView_android_radius, radius);
        // A roundMode of 1 or a missing attribute gives Normal and 2 gives Top. Any other value
        // leaves the field's default of Normal.
        int cornerMode = typedArray.getInt(R.styleable.RoundListView_roundMode, 1);
        if (cornerMode == 1) {
            mode = CornerMode.Normal;
        } else if (cornerMode == 2) {
            mode = CornerMode.Top;
        }
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float scrollY = getScrollY();
        clipPath.reset();
        // Example: width 300, height 500, radius 30, scrollY 0, Normal mode. The path goes from
        // (30,0) to (270,0), curves to (300,30), runs down to (300,470), curves to (270,500), runs
        // along to (30,500), curves to (0,470), goes up to (0,30) and closes back at (30,0).
        clipPath.moveTo(radius, 0);
        clipPath.lineTo(width - radius, 0);
        clipPath.quadTo(width, 0, width, radius);

        // The bottom edge is shifted down by scrollY. In Top mode it is a straight line, so the
        // bottom corners stay square.
        if (mode == CornerMode.Normal) {
            clipPath.lineTo(width, height + scrollY - radius);
            clipPath.quadTo(width, height + scrollY, width - radius, height + scrollY);
        } else {
            clipPath.lineTo(width, height + scrollY);
        }

        if (mode == CornerMode.Normal) {
            clipPath.lineTo(radius, height + scrollY);
            clipPath.quadTo(0, height, 0, height + scrollY - radius);
        } else {
            clipPath.lineTo(0, height + scrollY);
        }

        clipPath.lineTo(0, radius);
        clipPath.quadTo(0, 0, radius, 0);

        // The path is always built, but it only clips when the radius is positive: a radius of 0
        // or less draws unclipped.
        if (radius > 0) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    public void setMode(CornerMode mode) {
        this.mode = mode;
    }

    /**
     * 设置radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public enum CornerMode {
        Normal,
        Top,
        ;
    }
}
