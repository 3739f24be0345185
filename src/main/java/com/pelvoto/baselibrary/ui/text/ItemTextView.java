/*
 * Right-aligned, vertically centred text by default, unless the layout XML sets android:gravity
 * itself.
 */
package com.pelvoto.baselibrary.ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 明细行右侧的数值文字（如订单金额明细），内容靠右、垂直居中
 */
public class ItemTextView extends AppCompatTextView {

    public ItemTextView(Context context) {
        this(context, null);
    }

    public ItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is applied only when the XML gives no android:gravity, so a gravity chosen
        // in the layout wins.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }
}
