/*
 * A ViewPager that ignores swipes unless hasSlide is set, and sizes its own height to one page's
 * content. onMeasure collects the views of FragmentPagerAdapter pages into childViews. It measures
 * the page at slideHeightPosition with no height limit, then measures itself at exactly that
 * height. Each constructor adds a ScrollNestPageListener that receives this pager's page changes.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.ScrollNestPageListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ScrollNestViewPager extends ViewPager {
    /**
     * False by default, so the pager neither intercepts nor handles touches, and pages change only
     * through setCurrentItem.
     */
    public boolean hasSlide = false;

    public ScrollNestViewPager(Context context) {
        super(context);
        addOnPageChangeListener(new ScrollNestPageListener(this));
    }

    public ScrollNestViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ScrollNestPageListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!hasSlide)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasSlide)
            return false;
        return super.onTouchEvent(ev);
    }

    public void setHasSlide(boolean hasSlide) {
        this.hasSlide = hasSlide;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Keyed by page position and refilled on every measure pass; an entry can be null when the
     * fragment has no view yet.
     */
    public HashMap<Integer, View> childViews  = new LinkedHashMap<>();
    public int                    measuredHeight = 0;

    // 只取默认标签第一个页面的高度
    public int slideHeightPosition;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                setChildForPosition(i);
            }
        }
        // Position 0 by default; if that page has no view, measuredHeight keeps its last value,
        // starting at 0.
        if (childViews.size() > slideHeightPosition) {
            View view = childViews.get(slideHeightPosition);
            if (view != null) {

                int wSpec = widthMeasureSpec;
                // UNSPECIFIED lets the page report its full content height instead of being cut to
                // the pager's height.
                int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(wSpec, hSpec);
                measuredHeight = view.getMeasuredHeight();
            }
        }

        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));

    }

    private void setChildForPosition(int position) {
        PagerAdapter adapter = getAdapter();
        // Only FragmentPagerAdapter adapters populate childViews. fragment.getView() may be null before the
        // fragment's view is created, and onMeasure handles that case.
        if (adapter instanceof FragmentPagerAdapter) {
            Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(position);
            View     view     = fragment.getView();
            childViews.put(position, view);

        }
    }


}
