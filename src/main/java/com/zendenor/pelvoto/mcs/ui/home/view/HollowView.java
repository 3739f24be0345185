/*
 * Fills a shape in the app_green color across the view. Its top edge is built from two cubic
 * curves that meet at the horizontal middle, and its sides and bottom are straight lines. The path
 * is rebuilt from the measured size on every onDraw, so it follows size changes.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;

public class HollowView extends View {

    private Paint paint;

    private Path path;

    private int width, height;

    public HollowView(Context context) {
        this(context, null);
    }

    public HollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.app_green));
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        path.reset();
        path.moveTo(0, 0);
        // The curves bottom out at four fifths of the height; a 100 px tall view gives by = 80 at
        // x = width / 2.
        float by = height / 5f * 4;
        path.cubicTo(width / 4f, 0, width / 4f, by, width / 2f, by);
        // This moveTo starts a second contour at the midpoint, which carries the right curve and
        // the straight edges.
        path.moveTo(width / 2f, by);
        path.cubicTo(width / 4f * 3, by, width / 4f * 3, 0, width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        // The path is reset at the start of each draw, so only the current shape is drawn.
        path.close();
        canvas.drawPath(path, paint);
    }
}
