/*
 * Page-change listener for the entity card pager that moves its padding to one side as pages are
 * selected. The fragment's cachedHeight field stores the previous page index.
 */
package app.home.listener;

import androidx.viewpager.widget.ViewPager;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import java.util.List;

public class HomeEntityCardPageListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment fragment;
    public final List list;
    public final int padding;

    public HomeEntityCardPageListener(HomeFragment fragment, List list, int padding) {
        this.fragment = fragment;
        this.list = list;
        this.padding = padding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Pad on the right when paging forward from a page other than the last, otherwise on the left
        if (position == 0 || position > fragment.cachedHeight) {
            // Example with 4 pages: moving from 1 to 2 pads on the right, and landing on 3 pads on
            // the left. Moving back from 3 to 2 pads on the left, because 2 is not greater than 3.
            if (position != list.size() - 1) {
                fragment.entityCardVp.setPadding(0, 0, padding, 0);
                // The cached index is written on both paths, so the next comparison uses this
                // page.
                fragment.cachedHeight = position;
                return;
            }
        }
        fragment.entityCardVp.setPadding(padding, 0, 0, 0);
        fragment.cachedHeight = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
