/*
 * An AppCompatButton styled as a green rounded button whose background follows its enabled state.
 * init applies the ripper_round foreground on API 23 and above and the green rounded background.
 * It then sets centred gravity, clickable, white text and the shared content text size only for
 * attributes absent from the layout XML. setEnabled swaps between the green and gray rounded
 * backgrounds, so enabling or disabling replaces any background set earlier.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.zendenor.pelvoto.mcs.R;

public class GreenRoundButton extends AppCompatButton {

    public GreenRoundButton(Context context) {
        this(context, null);
    }

    public GreenRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreenRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(getResources().getDrawable(R.drawable.ripper_round));
        }
        setBackground(getResources().getDrawable(R.drawable.shape_green_round));

        // With no attributes, as when constructed from code, there is no XML to consult, so the
        // gravity, clickable and text defaults are skipped entirely.
        if (attrs == null) return;
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null)
            setGravity(Gravity.CENTER);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null)
            setClickable(true);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null)
            setTextColor(context.getResources().getColor(R.color.text_white));
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.glo_content_size));
    }

    /**
     * Disabled shows shape_gray_round and enabled shows shape_green_round; for example,
     * setEnabled(false) followed by setEnabled(true) returns the button to green.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setBackground(enabled ? getResources().getDrawable(R.drawable.shape_green_round) :
                getResources().getDrawable(R.drawable.shape_gray_round));
    }

}
