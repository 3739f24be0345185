/*
 * Base ListView adapter over a caller-owned List. Subclasses supply one row layout through
 * getLayoutRes and fill each row in getJView. getLayoutRes runs inside this constructor, before
 * subclass fields are initialized, so it must not depend on them. Every mutator changes the
 * backing list and then calls notifyDataSetChanged.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class JBaseAdapter<E> extends BaseAdapter {

    protected Context mContext;
    protected List<E> data;

    protected int layoutResId;

    public JBaseAdapter(Context context, @NonNull List<E> data) {

        // The list is kept by reference, so the caller and the adapter share one list.
        this.data = data;
        this.mContext = context;
        this.layoutResId = getLayoutRes();

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public E getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Only a newly inflated view gets setListener, so listeners attach once per view. The tag
        // is refreshed on every call so listeners can read the row's current position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(layoutResId, null);
            view.setTag(position);
            setListener(view);
        } else
            view.setTag(position);

        getJView(position, view);
        return view;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected void setListener(View view) {}

    public abstract void getJView(int position, View view);

    public void setData(List<E> data) {
        // A null list is ignored. The same list only triggers a refresh, because clearing it first
        // would empty the source as well.
        if (data == null) return;
        if (data == this.data) {
            notifyDataSetChanged();
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            // This clears the shared list, so the caller's list changes too.
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<E> getData() {
        return data;
    }

    public E get(int position) {
        return data.get(position);
    }
    public int size() {
        return getCount();
    }

    public void addAll(List<E> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(int index, List<E> data) {
        // An index equal to size() is allowed and appends. Any other out-of-range index is
        // silently ignored.
        if (index < 0 || index > this.data.size()) {
            return;
        }
        this.data.addAll(index, data);
        notifyDataSetChanged();
    }

    public void add(E data) {
        this.data.add(data);
        notifyDataSetChanged();
    }

    public void add(int index, E data) {
        if (index < 0 || index > this.data.size()) {
            return;
        }
        this.data.add(index, data);
        notifyDataSetChanged();
    }

    public void removeAll(List<E> data) {
        this.data.removeAll(data);
        notifyDataSetChanged();
    }

    public void remove(E data) {
        // Removes only the first element that is equal to data.
        if (this.data.contains(data)) {
            this.data.remove(data);
            notifyDataSetChanged();
        }
    }

    public void remove(int index) {
        // Valid indexes are 0 to size()-1.
        if (index < 0 || index > this.data.size() - 1) {
            return;
        }
        this.data.remove(index);
        notifyDataSetChanged();
    }

    public void set(int index, E element) {
        // There is no bounds check, so a bad index throws IndexOutOfBoundsException.
        this.data.set(index, element);
        notifyDataSetChanged();
    }
}
