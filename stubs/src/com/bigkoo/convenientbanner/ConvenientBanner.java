// Stand-in for the ConvenientBanner library (not served here): a page-turning banner written from
// the app's calls. It hands paging to androidx ViewPager, builds each page through the caller's
// Holder, turns pages on a Handler, shows one indicator dot per item and reports page taps.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    /** A looping banner spans this many copies of its list and starts in the middle one. */
    private static final int LOOP_ROUNDS = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorGroup;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<?> holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private OnItemClickListener onItemClickListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return isLooping() ? datas.size() * LOOP_ROUNDS : datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, datas.get(realPosition));
            page.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPosition);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // New pages or a new loop setting rebuild every page.
            return POSITION_NONE;
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicatorGroup, lp);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Near either end of a looping banner, jump back to the same page in the middle copy.
                int size = datas.size();
                int current = viewPager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && isLooping()
                        && (current < size || current >= adapter.getCount() - size)) {
                    viewPager.setCurrentItem(startPosition() + current % size, false);
                }
            }
        });
    }

    /** Builds one page per item through the creator's holders, starting at the first item. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<>() : datas;
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        viewPager.setCurrentItem(startPosition(), false);
        buildIndicator();
        return this;
    }

    /** Only with more than one item does a looping banner wrap from the last page to the first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(startPosition(), false);
            updateIndicator();
        }
    }

    /** Moves to the next page every autoTurningTime ms while the banner is on screen and untouched. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        turning = true;
        handler.removeCallbacks(turnTask);
        if (isAttachedToWindow()) {
            handler.postDelayed(turnTask, turningTime);
        }
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    /** Dot drawables: [0] for the other pages, [1] for the page shown; a 0 id shows no dot. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorGroup.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            lp.addRule(CENTER_HORIZONTAL);
        }
        indicatorGroup.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** The index, in the list given to setPages, of the page shown. */
    public int getCurrentItem() {
        return toRealPosition(viewPager.getCurrentItem());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the turning; lifting it starts a full interval again.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return canLoop && datas.size() > 1;
    }

    private int startPosition() {
        return isLooping() ? datas.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private int toRealPosition(int position) {
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void buildIndicator() {
        indicatorGroup.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicatorGroup.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int current = getCurrentItem();
        for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
            ((ImageView) indicatorGroup.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
