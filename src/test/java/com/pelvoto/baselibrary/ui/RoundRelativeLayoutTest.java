/*
 * Draws a RoundRelativeLayout into a 400 by 400 bitmap using Robolectric's native graphics. The
 * layout has no background of its own and holds a full-size red child. The centre pixel must stay
 * red, while the corner pixel is clipped away by the rounding.
 */
package com.pelvoto.baselibrary.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rounded container, drawn inside a parent as a screen draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundRelativeLayoutTest {

    @Test
    public void aContainerWithoutBackgroundRoundsItsChildsCorners() {
        Context context = RuntimeEnvironment.getApplication();
        RoundRelativeLayout layout = new RoundRelativeLayout(context);
        View child = new View(context);
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The layout sits in a FrameLayout and is drawn through it, so its drawing runs as part of
        // a parent's, the way a screen draws it.
        FrameLayout parent = new FrameLayout(context);
        parent.addView(layout, new FrameLayout.LayoutParams(400, 400));
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        parent.layout(0, 0, 400, 400);

        // An ARGB_8888 bitmap starts fully transparent, so a pixel the layout clips keeps
        // Color.TRANSPARENT rather than any painted colour.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(200, 200));
        // The corner lies outside the 30dp rounding.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));
    }
}
