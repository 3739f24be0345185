// Stand-in for the MagicIndicator library (not served here): a row of dots, one per page, the
// selected page's dot in the circle colour and the others in the no-select colour; a tap on a dot
// reports its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private int circleCount;
    private int circleSpacing;
    private int circleColor;
    private int circleNoSelectColor;
    private int currentIndex;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        radius = Math.round(3 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
    }

    /** Space between the centres of neighbouring dots, beyond their diameter. */
    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleNoSelectColor(int circleNoSelectColor) {
        this.circleNoSelectColor = circleNoSelectColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        int height = getPaddingTop() + getPaddingBottom() + radius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowWidth = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        float startX = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : circleNoSelectColor);
            canvas.drawCircle(startX + i * (radius * 2 + circleSpacing), y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        // This stub reports a dot on any ACTION_UP, even after a drag, whereas MagicIndicator's
        // CircleNavigator reports a click only when the finger stays within the touch slop of
        // where it went down.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int rowWidth = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
            float startX = (getWidth() - rowWidth) / 2f;
            int index = (int) ((event.getX() - startX) / (radius * 2 + circleSpacing));
            circleClickListener.onClick(Math.max(0, Math.min(circleCount - 1, index)));
        }
        return true;
    }

    /**
     * Scrolling is ignored here, so the selected dot changes only on onPageSelected;
     * MagicIndicator's CircleNavigator can move its indicator with the scroll offset while a page
     * is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
