package app.handler;

import androidx.viewpager.widget.ViewPager;

import com.zendenor.pelvoto.mcs.MainActivity;

/**
 * Keeps the bottom tabs in step with the main pager: a page reached by swiping checks its tab,
 * and the tab's listener then keeps currentIndex.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

  public final MainActivity mainActivity;

  public PageChangeListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  /**
   * Dragging needs no work; only the settled page matters.
   */
  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    mainActivity.currentIndex = position;
    // position also indexes tabButtons, so the tabs must match the pager's pages in order and
    // number.
    mainActivity.tabButtons.get(position).setChecked(true);
  }
}
