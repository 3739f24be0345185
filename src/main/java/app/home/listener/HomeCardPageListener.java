/*
 * Page-change listener for the electronic card pager that moves the pager's padding to one side as
 * pages are selected. The fragment's cachedWidth field holds the previously selected index, and
 * each selection updates it.
 */
package app.home.listener;

import androidx.viewpager.widget.ViewPager;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import java.util.List;

public class HomeCardPageListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment fragment;
    public final List list;
    public final int padding;

    public HomeCardPageListener(HomeFragment fragment, List list, int padding) {
        this.fragment = fragment;
        this.list = list;
        this.padding = padding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Pad on the right when paging forward from a page other than the last, otherwise on the left
        if (position == 0 || position > fragment.cachedWidth) {
            // Example with 3 pages: selecting 1 after 0 pads on the right. Selecting 2 pads on the
            // left because it is the last page. Going back from 2 to 1 also pads on the left,
            // since 1 is not greater than 2.
            if (position != list.size() - 1) {
                fragment.electronicCardVp.setPadding(0, 0, padding, 0);
                // The cached index is updated on both paths, so the next selection compares
                // against this page.
                fragment.cachedWidth = position;
                return;
            }
        }
        fragment.electronicCardVp.setPadding(padding, 0, 0, 0);
        fragment.cachedWidth = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
