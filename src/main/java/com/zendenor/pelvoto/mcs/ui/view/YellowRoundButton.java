/*
 * A Button with the yellow rounded background and, on API 23 and above, a ripple foreground. When
 * inflated from XML, it also centers its text, makes itself clickable, and sets text_gray and the
 * shared content text size, each only for an android attribute the layout leaves out.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.zendenor.pelvoto.mcs.R;

/**
 * 黄色圆角按钮
 */
@SuppressLint("AppCompatCustomView")
public class YellowRoundButton extends Button {

    public YellowRoundButton(Context context) {
        this(context, null);
    }

    public YellowRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YellowRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(getResources().getDrawable(R.drawable.ripper_round));
        }
        setBackground(getResources().getDrawable(R.drawable.shape_yellow_round));
        // Made in code without attributes, the button gets only the background and foreground;
        // unlike the white button, no padding default is set on either path.
        if (attrs == null) {
            return;
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null) {
            setClickable(true);
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            // The size is read in pixels and passed in pixels, so no second scaling occurs.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
        }
    }
}
