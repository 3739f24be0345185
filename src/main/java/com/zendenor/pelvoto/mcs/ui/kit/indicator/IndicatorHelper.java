/*
 * Builds the pieces of a MagicIndicator tab strip for a ViewPager: white 16dp title views, a white
 * fixed-width line indicator, and a listener that passes the pager's scroll, select and state
 * events on to the MagicIndicator. When loopMode is set, the listener turns the pager's page
 * numbers back into real tab indexes by taking them modulo countSize before passing them on.
 */
package com.zendenor.pelvoto.mcs.ui.kit.indicator;

import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorHelper {

    public static IPagerTitleView createTitleView(Context context, String title, View.OnClickListener listener) {
        // Normal and selected colors are both white, so the color transition shows no change and
        // the selected tab is marked only by the indicator line.
        SimplePagerTitleView titleTV = new ColorTransitionPagerTitleView(context);
        titleTV.setText(title);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleTV.setNormalColor(Color.WHITE);
        titleTV.setSelectedColor(Color.WHITE);
        titleTV.setOnClickListener(listener);
        titleTV.setGravity(Gravity.CENTER);
        return titleTV;
    }

    public static IPagerTitleView createTitleViewTop(Context context, String title, View.OnClickListener listener) {
        SimplePagerTitleView titleTV = new ColorTransitionPagerTitleView(context);
        titleTV.setText(title);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleTV.setNormalColor(Color.WHITE);
        titleTV.setSelectedColor(Color.WHITE);
        titleTV.setOnClickListener(listener);
        // Same as createTitleView except the text sits at the top of the view and is centered
        // horizontally.
        titleTV.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        return titleTV;
    }

    public static  IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed width set below instead of following the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.WHITE);
        indicator.setLineWidth(context.getResources().getDimension(R.dimen.glo_layout_padding_triple));
        indicator.setYOffset(context.getResources().getDimension(R.dimen.dp_2));
        return indicator;
    }

    public static  void bindIndicator(final MagicIndicator magicIndicator, ViewPager viewPager, final boolean loopMode, final int countSize) {
        // The listener is added alongside any others, so calling this twice on one pager forwards
        // every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(getRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            private int getRealPosition(int position) {
                // Example: loopMode with countSize 3 and pager position 7 gives tab 1. If loopMode
                // is set and countSize is 0, the modulo throws ArithmeticException. positionOffset
                // is passed on unchanged, so scrolling from pager page 5 toward page 6 reaches the
                // indicator as tab 2 moving toward tab 3.
                return loopMode ? (position % countSize) : position;
            }
        });
    }
}
