/*
 * Moves the card ViewPager's padding and a layout's margins whenever a page is selected, so the
 * empty side sits left or right. It compares the new page with fragment.currentPosition and then
 * overwrites that field, so the field must hold the previously selected page. Scroll-state and
 * scroll-offset callbacks do nothing.
 */
package app.handler.adapter;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicThemeFragment;

import java.util.List;

public class ThemePageChangeListener implements ViewPager.OnPageChangeListener {

  public final ElectronicThemeFragment fragment;
  public final List goodsList;
  public final int padding;
  public final RelativeLayout.LayoutParams params;
  public final int margin;

  public ThemePageChangeListener(ElectronicThemeFragment fragment, List goodsList,
      int padding, RelativeLayout.LayoutParams params, int margin) {
    this.fragment = fragment;
    this.goodsList = goodsList;
    this.padding = padding;
    this.params = params;
    this.margin = margin;
  }

  @Override
  public void onPageScrollStateChanged(int position) {
  }

  @Override
  public void onPageScrolled(int position, float offsetPercent,
      int offsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // && binds tighter than ||, so the left-side branch covers a non-first page not past the
    // previous one, or the last page. With 5 goods, going from 3 to 2 or landing on 4 takes this
    // branch, and going from 1 to 2 does not.
    if (position != 0 && position <= this.fragment.currentPosition || position == this.goodsList
        .size() - 1) {
      //往回翻页或最后一页：左侧留白
      fragment.electronicCardVp.setPadding(this.padding, 0, 0, 0);
      // The margin goes on the side opposite the padding, and the top margin is kept.
      this.params.setMargins(0, this.params.topMargin, this.margin, 0);
    } else {
      //其余情况：右侧留白
      fragment.electronicCardVp.setPadding(0, 0, this.padding, 0);
      this.params.setMargins(this.margin, this.params.topMargin, 0, 0);
    }
    this.fragment.currentPosition = position;
  }
}
