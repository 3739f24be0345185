/*
 * Clips a RelativeLayout and everything it draws to a rounded rectangle, with all four corners
 * rounded or only the top two. The constructor reads the radius and mode from XML attributes.
 * onDraw rebuilds the clip path on every draw from the current size, scroll offset, radius and
 * mode, so setMode and setRadius take effect at the next draw.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelvoto.baselibrary.R;

import app.net.CommonUtils;

public class RoundRelativeLayout extends RelativeLayout {
    public Path    path = new Path();
    public RoundMode mode = RoundMode.Normal;
    public enum RoundMode{Normal,Top};
    /**
     * Field initializers run after the RelativeLayout constructor returns, so getContext() is
     * already set; the 30dp default stays unless the android:radius attribute is given.
     */
    public float radius = CommonUtils.dpToPxFloat(getContext(),30);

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

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        radius = typedArray.getDimension(R.styleable.RoundRelativeLayout_android_radius, radius);
        // Value 1, the default, keeps Normal and 2 selects Top; any other value leaves the field
        // default Normal.
        int modeType = typedArray.getInt(R.styleable.RoundRelativeLayout_roundMode, 1);
        if(modeType == 1)
            mode = RoundMode.Normal;
        else if(modeType == 2)
            mode = RoundMode.Top;
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        float scrollY = getScrollY();

        path.reset();
        path.moveTo(radius,0);
        path.lineTo(w - radius,0);
        path.quadTo(w, 0, w, radius);
        // With w=200, h=100, radius=30 and no scroll, Normal curves the right side from (200,70)
        // into (170,100), while Top runs straight to the corner (200,100).
        if(mode == RoundMode.Normal) {
            path.lineTo(w, h + scrollY - radius);
            path.quadTo(w, h + scrollY, w - radius, h + scrollY);
        }
        else{
            path.lineTo(w,h+scrollY);
        }
        if(mode == RoundMode.Normal) {
            path.lineTo(radius, h + scrollY);
            path.quadTo(0, h, 0, h + scrollY - radius);
        }
        else{
            path.lineTo(0,h+scrollY);
        }
        path.lineTo(0,radius);
        path.quadTo(0, 0, radius, 0);
        // A radius of zero or less leaves the canvas unclipped.
        if(radius>0) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public void setMode(RoundMode mode) {
        this.mode = mode;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
