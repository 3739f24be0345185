/*
 * A TextView that reads a color and a line style from the SpanTextView styleable attributes when
 * built from XML, uses the color as its text color, and for line type 0 or 1 draws the text struck
 * through or underlined.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

/**
 * 有中划线或下划线的textView
 */
@SuppressLint("AppCompatCustomView")
public class SpanTextView extends TextView {
    public static final int LINE_TYPE_MIDDLE = 0;//中划线
    public static final int LINE_TYPE_UNDER = 1;//下划线
    private int color;
    /**
     * -1 means no line; it stays -1 when the view is built without attributes or the attribute is
     * absent, and then no paint flags are touched.
     */
    private int lineType = -1;

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpanTextView);
            // Indexes 0 and 1 follow the order of the entries in the SpanTextView styleable; when
            // no color is given it falls back to text_black.
            color = typedArray.getColor(0, getResources().getColor(R.color.text_black));
            lineType = typedArray.getInt(1, -1);
            // Called only when attrs exist, after both values are copied into fields; a view made
            // in code keeps the default TextView color and no line.
            init();
            typedArray.recycle();
        }
    }

    private void init() {
        try {
            setTextColor(color);
            switch (lineType) {
                case LINE_TYPE_MIDDLE:
                    // setFlags replaces the whole paint flag set, so only the chosen line flag and
                    // anti-aliasing stay on; any lineType other than 0 or 1 matches neither case.
                    this.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    break;
                case LINE_TYPE_UNDER:
                    this.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getColor() {
        return color;
    }

    public int getLineType() {
        return lineType;
    }
}
