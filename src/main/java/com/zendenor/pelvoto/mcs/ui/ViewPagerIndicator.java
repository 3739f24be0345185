/*
 * A horizontal dot indicator. The parent draws itemCount grey circles in onDraw, and a single
 * orange MoveView child is laid out over the dot at currentIndex. Every size and position is
 * derived from radius, padding and itemCount. The padding and radius setters recompute itemSpacing
 * (padding + 2 * radius) and request a new layout.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    /**
     * 上下文环境变量
     */
    public Context context;
    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 指示点
     */
    public View moveView;
    /**
     * 当前所指向的位置
     */
    public int currentIndex = 0;
    /**
     * 指示点数量
     */
    public int itemCount = 5;
    /**
     * 指示灯间距
     */
    public int padding = 10;
    /**
     * 指示灯半径
     */
    public int radius = 10;
    /**
     * 此值等于 padding + radius * 2
     */
    public int itemSpacing = padding + radius * 2;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        // LinearLayout skips onDraw by default, so without this line the grey dots would never be
        // drawn.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        moveView = new MoveView(this.context);
        addView(moveView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < itemCount; i++) {
            // Dot i has its centre x at padding + radius + i * (2 * radius + padding). With the
            // defaults that is 20, 50, 80 and so on, all at y = 20.
            canvas.drawCircle(i * 2 * radius + radius + padding + i * padding, radius + padding, radius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored. With the defaults, the size is (20 + 10) * 5 + 10 = 160
        // px wide and 40 px tall.
        setMeasuredDimension((radius * 2 + padding) * itemCount + padding, padding * 2 + radius * 2);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With the defaults and currentIndex 1, the child spans x 40–60 and y 10–30, which centres
        // it on the dot at 50. A change to currentIndex shows only after the next layout pass.
        moveView.layout((int) ((currentIndex + 0.0f) * itemSpacing + padding), padding,
                (int) ((currentIndex + 1 + 0.0f) * itemSpacing), padding + 2 * radius);
    }

    /**
     * 设置指示点数量
     *
     * @param itemCount 指示点的数量
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        // requestLayout remeasures the view, so the width follows the new count.
        requestLayout();
    }

    /**
     * 设置间距
     */
    public void setPadding(int padding) {
        this.padding = padding;
        this.itemSpacing = padding + radius * 2;
        requestLayout();
    }

    /**
     * 设置半径
     */
    public void setRadius(int radius) {
        this.radius = radius;
        this.itemSpacing = padding + radius * 2;
        requestLayout();
    }

    /**
     * An inner class, so it reads the outer radius directly.
     */
    public class MoveView extends View {

        public Paint paint;

        public MoveView(Context context) {
            super(context);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.argb(0xff, 0xff, 0xb0, 0x5d));
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The circle fills its own square of side 2 * radius.
            canvas.drawCircle(radius, radius, radius, paint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(radius * 2, radius * 2);
        }
    }
}
