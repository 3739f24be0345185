package com.zendenor.pelvoto.mcs.ui.view.round;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded image view: the served makeramen RoundedImageView (corners, border, oval
 * through its riv_* attributes) under the name the layouts and screens use.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    /**
     * All constructors pass straight through, so XML inflation with riv_* attributes and styles
     * works as in the parent view.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
