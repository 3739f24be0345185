/*
 * A plain Button styled as a gray rounded button. Every constructor funnels into init, which sets
 * the ripper_round foreground and the gray rounded background. It then sets gravity, clickability,
 * text colour and text size only where the layout XML left those attributes unset, so attributes
 * given in XML win over these defaults.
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
 * 灰色圆角按钮
 */
@SuppressLint("AppCompatCustomView")
public class GrayRoundButton extends Button {

    public GrayRoundButton(Context context) {
        this(context, null);
    }

    public GrayRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // setForeground on a plain View needs API 23, so older devices get the background without
        // the ripper_round layer.
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(getResources().getDrawable(R.drawable.ripper_round));
        }
        setBackground(getResources().getDrawable(R.drawable.shape_gray_round));

        // When built from code with no attributes, only the drawables are applied, and gravity,
        // clickable, text colour and size keep the Button's own defaults.
        if (attrs == null) return;
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null)
            setGravity(Gravity.CENTER);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null)
            setClickable(true);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null)
            setTextColor(context.getResources().getColor(R.color.text_gray));
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
    }

}
