/*
 * Styles a text view as a rounded, clickable label. init always sets the shape_blue_round
 * background, and on API 23 and up the ripper_round foreground. It then fills in padding, gravity,
 * clickability, text colour and text size from app resources, but only where the XML did not set
 * them.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.zendenor.pelvoto.mcs.R;

public class GoodLableView extends AppCompatTextView {

    private Context context;

    public GoodLableView(Context context) {
        this(context, null);
    }

    public GoodLableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodLableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // View.setForeground exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(getResources().getDrawable(R.drawable.ripper_round));
        }
        setBackground(getResources().getDrawable(R.drawable.shape_blue_round));

        // A view built from code has no attributes to inspect, so none of the defaults below are
        // applied.
        if (attrs == null) {
            return;
        }
        // Each check reads the raw attribute in the Android namespace. Null means the layout left
        // it unset, so a default only fills a gap and never overrides XML.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") == null) {
            int padding = getResources().getDimensionPixelSize(R.dimen.glo_layout_padding);
            // Horizontal padding only; top and bottom become zero.
            setPadding(padding, 0, padding, 0);
        }
        //居中
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        //可点击
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null) {
            setClickable(true);
        }
        //白色字体
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(context.getResources().getColor(R.color.text_white));
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));

        }
    }
}
