/*
 * Backs a ListView-style BaseAdapter with a list and one row layout. getView inflates the layout
 * only when no recycled view is given, runs initView on new views only, and lets bindView fill
 * every row for its position.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {
    public Context context;
    public int layoutId;
    public List<E> items;

    public BaseListAdapter(Context context, List<E> items) {
        this.items = items;
        this.context = context;
        // getLayoutId runs inside this constructor, before subclass fields are initialized, so it
        // must not depend on them.
        this.layoutId = getLayoutId();
    }

    public abstract int getLayoutId();
    
    public void initView(View itemView){};

    public abstract void bindView(int position, View view);
    
    public  int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
    
    public void setItems(List<E> items) {
        if (items==null){
            return;
        }
        // Clearing would empty the very list that was passed in before addAll runs, so the same
        // instance only triggers a refresh. Any other list is copied into the existing one.
        if (items == this.items) {
            notifyDataSetChanged();
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    public void setData(List<E> items) {
        setItems(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            // The tag is reset to the current position on every call, so code reading it sees the
            // row's present position rather than the one it was created for.
            convertView.setTag(position);
            initView(convertView);
        } else {
            convertView.setTag(position);
        }
        bindView(position, convertView);
        return convertView;
    }
}
