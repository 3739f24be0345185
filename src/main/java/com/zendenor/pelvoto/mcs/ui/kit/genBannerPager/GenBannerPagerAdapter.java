/*
 * Base adapter for a banner ViewPager whose pages come from onBindData, one per data item. In
 * non-loop mode, pages are built lazily and cached in viewList, one slot per item. In loop mode,
 * the count is Integer.MAX_VALUE, each position is taken modulo the item count and a new view is
 * bound every time. instantiateItem also attaches click and touch listeners that pass the item and
 * its index to the subclass's onItemClick and onItemTouch.
 */
package com.zendenor.pelvoto.mcs.ui.kit.genBannerPager;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class GenBannerPagerAdapter<T> extends PagerAdapter {
    protected Context        context;
    protected LayoutInflater inflater;
    private   List<T>        dataList;
    /**
     * Filled with null placeholders at construction and sized only then, so the non-loop page
     * count stays at the item count the list had at that time.
     */
    private   List<View>     viewList;
    private   boolean        loop;

    public GenBannerPagerAdapter(Context context, List<T> dataList, boolean loop) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.loop = loop;
        inflateViewList();
    }


    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets loop mode keep paging in practice without reaching an end.
        return loop ? Integer.MAX_VALUE : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (loop) {
            // Position 7 with three items maps to item 1; loop mode therefore needs a non-empty
            // dataList.
            position %= viewList.size();
        }

        View view;

        if (!loop) {
            view = viewList.get(position);
            // A null slot means the page was never built; the new view is then stored and reused
            // whenever that position is instantiated again.
            if (view == null) {
                view = onBindData(dataList.get(position), position, dataList);
                viewList.set(position, view);
            }
        } else {
            view = onBindData(dataList.get(position), position, dataList);
        }

        final int finalPosition = position;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, dataList.get(finalPosition), finalPosition, dataList);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and UP report the press but return false, so the view still receives its
                // click; MOVE and CANCEL are consumed, and CANCEL also reports the release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onItemTouch(v, dataList.get(finalPosition), finalPosition, true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        onItemTouch(v, dataList.get(finalPosition), finalPosition, false);
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        onItemTouch(v, dataList.get(finalPosition), finalPosition, false);
                        return true;

                }
                return true;
            }
        });

        // If adding the view throws, the container itself is returned as the page key.
        try {
            container.addView(view);
        } catch (Exception e) {
            return container;
        }

        return view;
    }

    /**
     * 绑定数据到view上
     */
    public abstract View onBindData(T data, int position, List<T> dataList);

    public abstract void onItemTouch(View view, T t, int position, boolean down);

    /**
     * item点击事件处理
     */
    public abstract void onItemClick(View view, T t, int position, List<T> dataList);

    /**
     * 销毁
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // In non-loop mode the cached view stays in viewList after removal so it can be added
            // again; any exception from removal is ignored.
            if (loop) {
                // in loop mode views are not cached in viewList, so remove the instantiated one
                container.removeView((View) object);
            } else {
                container.removeView(viewList.get(position));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the list held since construction, not a copy.
     */
    public List<T> getDataList() {
        return dataList;
    }


    /**
     * 初始化viewList
     */
    private void inflateViewList() {
        viewList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            viewList.add(null);
        }
    }

}
