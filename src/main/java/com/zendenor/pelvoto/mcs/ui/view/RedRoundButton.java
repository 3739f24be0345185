/*
 * A plain Button used as a rounded warning button. init sets the ripper_round foreground on API 23
 * and above and the shape_green_round background. Then, only for attributes the layout XML leaves
 * out, it applies horizontal padding of glo_layout_padding_half, centred gravity, clickability,
 * red text and the shared content text size.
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
 * 警告，圆角
 */
@SuppressLint("AppCompatCustomView")
public class RedRoundButton extends Button {
    public RedRoundButton(Context context) {
        this(context, null);
    }

    public RedRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(getResources().getDrawable(R.drawable.ripper_round));
        }
        setBackground(getResources().getDrawable(R.drawable.shape_green_round));

        // Instances built in code with no attributes keep only the two drawables.
        if (attrs == null) return;
        // Only android:padding is checked, so a paddingLeft or paddingStart given in XML is
        // overwritten here, and vertical padding becomes 0.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") == null) {
            int padding = getResources().getDimensionPixelSize(R.dimen.glo_layout_padding_half);
            setPadding(padding, 0, padding, 0);
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null)
            setGravity(Gravity.CENTER);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null)
            setClickable(true);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null)
            setTextColor(context.getResources().getColor(R.color.text_red));
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
    }

}
