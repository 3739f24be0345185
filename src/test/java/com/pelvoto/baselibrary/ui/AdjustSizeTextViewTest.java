/*
 * Measures an AdjustSizeTextView at an exact 200 px width, as a reused list row is measured, and
 * checks two things. The view shrinks below its configured 40 px for a long string. The size
 * returns to exactly 40 px when short text is set and measured again.
 */
package com.pelvoto.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The text view that shrinks its text to fit, measured at a fixed width as a list item measures it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustSizeTextViewTest {

    @Test
    public void shortTextAfterLongTextIsShownAtTheViewsOwnSizeAgain() {
        AdjustSizeTextView view = new AdjustSizeTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        // Exact width and unspecified height: only the width limits the text, as in a vertical
        // list.
        int width = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.setText("纯牛奶 250ml×12 原味酸奶 200g×10");
        view.measure(width, height);
        assertTrue(view.getTextSize() < 40f);

        view.setText("纯牛奶");
        view.measure(width, height);
        assertEquals(40f, view.getTextSize(), 0f);
    }
}
