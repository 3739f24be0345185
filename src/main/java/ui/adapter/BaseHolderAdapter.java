package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The page object is the page view itself: f returns the view, g compares by identity and a casts
 * it back to View to remove it.
 */
public abstract class BaseHolderAdapter<E, VH extends BaseHolderAdapter.BaseHolder> extends b.w.a.a_2 {

    public List<E> items;
    public Context context;

    public BaseHolderAdapter(Context context, List<E> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int c() {
        // A null list counts as no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean g(View view, Object object) {
        return view == object;
    }

    @Override
    public Object f(ViewGroup container, int position) {
        View pageView = this.createPageView(container, position);
        // A new holder is made for each page created, and the adapter keeps no reference to it.
        VH holder = this.createPageViewHolder(pageView);
        bindPage(holder, position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public E getItem(int position) {
        return items.get(position);
    }

    public abstract VH createPageViewHolder(View itemView);

    public abstract View createPageView(ViewGroup parent, int position);

    public abstract void bindPage(VH holder, int position);

    public abstract static class BaseHolder {
        public BaseHolder(View itemView) {
        }
    }
}
