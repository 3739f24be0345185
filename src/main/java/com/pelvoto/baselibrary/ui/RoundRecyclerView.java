/*
 * Gives a RecyclerView rounded corners by clipping its canvas to a path rebuilt on every onDraw.
 * The radius starts at 30 dp and can be overridden by android:radius or setRadius. CornerMode
 * picks between rounding all four corners (Normal) and only the top two (Top), using the roundMode
 * attribute or setMode.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.baselibrary.R;

import app.net.CommonUtils;

public class RoundRecyclerView extends RecyclerView {
    /**
     * One Path object is kept and reset at the start of each onDraw rather than allocated per
     * frame.
     */
    public Path clipPath = new Path();
    public CornerMode mode = CornerMode.Normal;
    /**
     * This initializer runs once the RecyclerView super constructor has finished, so getContext()
     * returns the constructor's context. The styled attribute read below may replace it.
     */
    public float radius = CommonUtils.dp2px(getContext(), 30);

    public RoundRecyclerView(Context context) {
        this(context, null);
    }

    public RoundRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.RoundRecyclerView);
        radius = typedArray.getDimension(R.styleable.RoundRecyclerView_android_radius, radius);
        // The default is 1, so leaving out roundMode gives Normal. Only 2 switches to Top, and
        // other values keep Normal.
        int cornerMode = typedArray.getInt(R.styleable.RoundRecyclerView_roundMode, 1);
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
        // Example: width 200, height 400, radius 20, scrollY 0, Normal mode. The path runs from
        // (20,0) to (180,0), curves to (200,20), goes down to (200,380), curves to (180,400), goes
        // to (20,400), curves to (0,380), goes to (0,20) and curves back to (20,0).
        clipPath.moveTo(radius, 0);
        clipPath.lineTo(width - radius, 0);
        clipPath.quadTo(width, 0, width, radius);

        // The bottom edge sits at height plus scrollY. Top mode draws straight lines there,
        // leaving the bottom corners unrounded.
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

        // Clipping happens only for a positive radius. Otherwise the canvas is left as is, though
        // the path was still built.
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
