// Stand-in for the MagicIndicator library (not served here): a line of a fixed width
// (MODE_EXACTLY), centred at the bottom of its view and lifted by the y offset, in the first given
// colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stub starts in MODE_EXACTLY, while MagicIndicator's LinePagerIndicator defaults to
     * MODE_NORMAL; here any other mode draws the view's full width.
     */
    private int mode = MODE_EXACTLY;
    private float lineWidth;
    private float lineHeight;
    private float yOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = mode == MODE_EXACTLY ? lineWidth : getWidth();
        float left = (getWidth() - width) / 2f;
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, left + width, bottom, paint);
    }
}
