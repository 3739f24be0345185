/*
 * Clips a RoundedImageView's content to a circle and strokes that circle's outline. Every
 * constructor runs init and then loadAttributes. init allocates the Path and Paint and sets 1 dp
 * padding. loadAttributes reads the stroke width and color, defaulting to 2 dp and home_text_gray.
 * onDraw uses these fields, so init must run before any draw. The setters only change fields and
 * don't invalidate, so new values appear on the next redraw.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;

public class RoundStrokeImageView extends RoundedImageView {

    public Path path;
    public float strokeWidth;
    public int strokeColor;
    public Paint paint;

    public RoundStrokeImageView(Context context) {
        super(context);
        init();
        loadAttributes(getContext(), null);
    }

    public RoundStrokeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        loadAttributes(getContext(), attrs);
    }

    public RoundStrokeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        loadAttributes(getContext(), attrs);
    }

    public final void init() {
        path = new Path();
        paint = new Paint();

        // dp2px returns an int, so the padding is a whole number of pixels, unlike the float
        // stroke width that dpToPxFloat gives.
        int p = CommonUtils.dp2px(getContext(), 1f);
        setPadding(p, p, p, p);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, no values are found and both
        // defaults apply. Indexes 1 and 0 are positions in the RoundStrokeImageView styleable
        // array, so they depend on the attribute order there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundStrokeImageView);
        strokeWidth = typedArray.getDimension(1, CommonUtils.dpToPxFloat(getContext(), 2f));
        strokeColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.home_text_gray));
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        float w = getMeasuredWidth();
        float h = getMeasuredHeight();

        // The path is reset and the circle re-added on every draw. Radius is half the height, so a
        // wider than tall view draws a circle centered horizontally with empty sides.
        path.reset();
        path.addCircle(w / 2, h / 2, h / 2, Path.Direction.CW);
        // The clip comes before both the stroke and super.onDraw, so the image and the outline are
        // both limited to the circle. The half of the stroke lying outside the path is cut off: a
        // 6 px stroke shows only 3 px.
        canvas.clipPath(path);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }


    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /**
     * Takes effect only when the view next draws, since nothing invalidates here.
     */
    public void setStrokeWith(float with) {
        this.strokeWidth = with;
    }
}
