// Stand-in for the MagicIndicator library (not served here): the tab title the app builds; it
// switches between its two colours as SimplePagerTitleView does.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Colours switch only on select here, while the library's blends them while scrolling.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
