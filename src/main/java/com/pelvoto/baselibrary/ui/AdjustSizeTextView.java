package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 文本过宽时自动缩小字号以适应宽度的TextView
 */
public class AdjustSizeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public String text;
    // The view's own text size and the size onMeasure last shrank it to; any other size found
    // on the view was set from outside and becomes its own size.
    private float textSize;
    private float shrunkSize;

    public AdjustSizeTextView(Context context) {
        super(context);
    }

    public AdjustSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (text != null) {
            int measuredWidth = getMeasuredWidth();
            String txt = text;
            int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
            if (availableWidth > 0) {
                TextPaint paint = new TextPaint(getPaint());
                if (paint.getTextSize() != shrunkSize) {
                    textSize = paint.getTextSize();
                }
                float trySize = textSize;
                paint.setTextSize(trySize);
                // Starts from the view's own size, so shorter text grows back to it, and shrinks
                // one pixel per pass on a copy of the paint, so nothing is applied until a
                // fitting size is found.
                while (paint.measureText(txt) > availableWidth) {
                    trySize -= 1.0f;
                    paint.setTextSize(trySize);
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
                shrunkSize = trySize;
            }
            // Runs whenever text is set, even when no width was measured, pinning the height
            // measured at the size before shrinking.
            setHeight(getMeasuredHeight());
            setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A null text is kept as an empty string so that onMeasure still treats the view as
        // holding text.
        if (text == null) {
            this.text = "";
        } else {
            this.text = text.toString();
        }
    }

}
