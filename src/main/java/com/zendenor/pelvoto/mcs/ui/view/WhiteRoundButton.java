/*
 * A Button that always gets the white rounded background, plus a ripple foreground on API 23 and
 * above, and defaults for padding, centering, clickability, text color and text size. Made in
 * code, it sets all of these defaults; inflated from XML, it sets each one only when the tag
 * leaves out the matching android attribute, so values written in the layout win.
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
 * 白色圆角按钮
 */
@SuppressLint("AppCompatCustomView")
public class WhiteRoundButton extends Button {

    public WhiteRoundButton(Context context) {
        this(context, null);
    }

    public WhiteRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A plain View has setForeground only from API 23 (M), so older devices get no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(getResources().getDrawable(R.drawable.ripper_round));
        }
        setBackground(getResources().getDrawable(R.drawable.shape_white_round));
        if (attrs == null) {
            // The padding is horizontal only; top and bottom are set to 0.
            int p = getResources().getDimensionPixelSize(R.dimen.glo_layout_padding_half);
            setPadding(p, 0, p, 0);
            setGravity(Gravity.CENTER);
            setClickable(true);
            // Buttons made in code get text_black, while XML buttons without textColor get
            // text_gray below.
            setTextColor(context.getResources().getColor(R.color.text_black));
            // The value is already in pixels, so it is passed as COMPLEX_UNIT_PX to avoid scaling
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
        } else {
            // getAttributeValue returns null when the attribute is not written on the XML tag, so
            // the default applies only then; values that come only through a style are not seen by
            // this test.
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") == null) {
                int p = getResources().getDimensionPixelSize(R.dimen.glo_layout_padding_half);
                setPadding(p, 0, p, 0);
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
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
            }
        }
    }
}
