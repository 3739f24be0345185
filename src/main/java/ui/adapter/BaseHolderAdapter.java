/*
 * Builds pager pages from a list: for each position instantiateItem asks the subclass for a page
 * view, wraps it in a holder, binds the data at that position and adds the view to the pager
 * container. Subclasses supply the three abstract steps, and the adapter itself keeps only the
 * data list and the context, not the holders.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The page object is the page view itself: instantiateItem returns the view, isViewFromObject
 * compares by identity and destroyItem casts it back to View to remove it.
 */
public abstract class BaseHolderAdapter<E, VH extends BaseHolderAdapter.BaseHolder> extends PagerAdapter {

    public List<E> data;
    public Context context;

    public BaseHolderAdapter(Context context, List<E> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    /**
     * A null list counts as zero pages, so the pager shows nothing instead of failing.
     */
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = this.onCreateItemView(container, position);
        // The adapter does not keep the holder after binding, so anything the page needs later
        // must be held by the subclass or by the view itself.
        VH holder = this.onCreateViewHolder(pageView);
        onBindViewHolder(holder, position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Unlike getItemCount, this has no null check, so it needs a non-null list and 0 <= position <
     * size.
     */
    public E getDataItem(int position) {
        return data.get(position);
    }

    public abstract VH onCreateViewHolder(View itemView);

    public abstract View onCreateItemView(ViewGroup parent, int position);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract static class BaseHolder {
        public BaseHolder(View itemView) {
        }
    }
}
