/*
 * A WebView that clips its drawing to a rounded rectangle that moves with the scroll offset,
 * rounding all four corners in Normal mode and only the top two in Top mode. Radius and mode come
 * from XML or the setters and are used on each onDraw.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zendenor.pelvoto.mcs.lib.R;
import com.zendenor.pelvoto.mcs.lib.jLib.util.DensityUtil;

public class RoundWebView extends WebView {

    private Path path = new Path();
    private Mode mode = Mode.Normal;
    /**
     * Default radius, the DensityUtil.dp2px result for 30; the field runs after the WebView
     * constructor, and the radius attribute overrides it.
     */
    private float mRadius = DensityUtil.dp2px(getContext(), 30);

    public enum Mode {
        Normal,
        Top,
    }

    public RoundWebView(Context context) {
        this(context, null);
    }

    public RoundWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundWebView);
        mRadius = a.getDimension(R.styleable.RoundWebView_android_radius, mRadius);
        // 1 (also the default when absent) maps to Normal and 2 to Top; any other value keeps
        // Normal.
        int modeInt = a.getInt(R.styleable.RoundWebView_roundMode, 1);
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
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float scrollY = getScrollY();
        path.reset();
        // The canvas passed to onDraw is already shifted by the scroll, so both top and bottom
        // edges add scrollY: with scrollY 500 and height 300, the outline spans y 500 to 800, the
        // part now showing in the view.
        path.moveTo(mRadius, scrollY);
        path.lineTo(width - mRadius, scrollY);
        path.quadTo(width, scrollY, width, scrollY + mRadius);
        if (mode == Mode.Normal) {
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
        path.lineTo(0, scrollY + mRadius);
        path.quadTo(0, scrollY, mRadius, scrollY);
        // Clipping only happens for a positive radius; at 0 or below the page draws unclipped.
        if (mRadius > 0) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
