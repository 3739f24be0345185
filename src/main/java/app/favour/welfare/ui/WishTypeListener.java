/*
 * Keeps WishTypeFragment's tabs in step with its ViewPager: selecting a page selects the tab at
 * the same index. Scroll state changes are ignored.
 */
package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.WishTypeFragment;

import androidx.viewpager.widget.ViewPager;

public class WishTypeListener extends ViewPager.SimpleOnPageChangeListener {
    public final WishTypeFragment fragment;

    public WishTypeListener(WishTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        WishTypeFragment.selectTabAt(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
