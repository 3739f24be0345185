/*
 * Reacts to page selection in a ScrollNestViewPager by recording the selected position and
 * reapplying the pager's stored measuredHeight to its layout params; the scroll callbacks do
 * nothing.
 */
package app.binding;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pelvoto.baselibrary.ui.ScrollNestViewPager;

public class ScrollNestPageListener implements ViewPager.OnPageChangeListener
{
	public final ScrollNestViewPager pager;

	public ScrollNestPageListener(ScrollNestViewPager pager)
	{
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position)
	{
		pager.slideHeightPosition = position;
		// Guards against a position beyond the child list; in that case only slideHeightPosition
		// changes and the layout is left alone.
		if(pager.childViews.size() > position)
		{
			ViewGroup.LayoutParams params = pager.getLayoutParams();
			if (params == null)
			{
				// With no layout params yet, new ones are made with match-parent width and the
				// stored height.
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pager.measuredHeight);
			}
			else
			{
				params.height = pager.measuredHeight;
			}
			pager.setLayoutParams(params);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
