/*
 * An EditText with a white rounded, gray-stroked background. When inflated from XML, it supplies
 * padding, start and vertical-center gravity, text and hint colors, text size, a default hint, and
 * single-line input with an ellipsis, each only for an android attribute the layout leaves out.
 * Made in code with no attributes, it gets only the background.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

/**
 * 白色圆角输入框
 */
public class WhiteRoundInput extends EditText {

    public WhiteRoundInput(Context context) {
        // Each constructor calls super and init separately instead of chaining, so init runs once
        // for each instance.
        super(context);
        init(context, null);
    }

    public WhiteRoundInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WhiteRoundInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackground(getResources().getDrawable(R.drawable.shape_white_round_gray_stroke));
        if (attrs == null) {
            return;
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") == null) {
            // 15dp is converted to pixels for the left and right sides; top and bottom padding
            // become 0.
            int p = ScreenUtil.dp2px(15.0F);
            setPadding(p, 0, p, 0);
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColorHint") == null) {
            setHintTextColor(context.getResources().getColor(R.color.text_hint));
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint") == null) {
            // The default hint comes from the hint_input_text string resource.
            setHint(R.string.hint_input_text);
        }
        // Without singleLine in the XML, the field becomes one line and cuts overflow with an
        // ellipsis at the end; when singleLine is written, neither setting is applied here.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "singleLine") == null) {
            setSingleLine();
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
