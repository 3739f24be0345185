/*
 * ListView adapter that picks one of two row layouts by view type; otherwise it works like
 * JBaseAdapter. getItemViewType returns TYPE_ONE for every position, so a subclass must override
 * it to use the second layout. getViewTypeCount returns 2 so ListView keeps a separate recycling
 * pool per type, which makes a reused convertView match its type. Both layout getters run in the
 * constructor, before subclass fields exist. Every mutator ends with notifyDataSetChanged.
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

public abstract class JCoupleAdapter<E> extends BaseAdapter {

    protected Context mContext;
    protected List<E> data;

    /**
     * ListView requires type values from 0 to getViewTypeCount()-1, which 0 and 1 satisfy.
     */
    protected static final int TYPE_ONE = 0;
    protected static final int TYPE_TWO = 1;

    protected int layoutResOneId;
    protected int layoutResTwoId;


    public JCoupleAdapter(Context context, @NonNull List<E> data) {

        this.data = data;
        this.mContext = context;
        this.layoutResOneId = getLayoutResOne();
        this.layoutResTwoId = getLayoutResTwo();

    }

    @LayoutRes
    protected abstract int getLayoutResOne();

    @LayoutRes
    protected abstract int getLayoutResTwo();

    protected void setListener(View view) {
    }

    @Override
    public int getViewTypeCount() {
        return 2;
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
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View view = convertView;
        // The layout is chosen only when inflating. A recycled convertView already comes from the
        // pool for this position's type.
        if (view == null) {

            if (getItemViewType(position)==TYPE_ONE)
                view = LayoutInflater.from(mContext).inflate(layoutResOneId, null);
            else
                view = LayoutInflater.from(mContext).inflate(layoutResTwoId, null);

            // The tag is refreshed on both paths, and setListener runs only for new views.
            view.setTag(position);
            setListener(view);
        } else
            view.setTag(position);

        getJView(position, view);

        return view;
    }


    public abstract void getJView(int position, View view);

    public void setData(List<E> data) {

        // A null list is ignored. The same list only refreshes, because clearing it would empty
        // the source.
        if (data == null) return;

        if (data == this.data) {
            notifyDataSetChanged();
            return;
        }

        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            // Clearing also empties the caller's list that was passed to the constructor.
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

    public void addAll(int index,List<E> data) {

        // Index size() appends, and any other out-of-range index is ignored.
        if (index<0||index>this.data.size()){
            return;
        }
        this.data.addAll(index,data);

        notifyDataSetChanged();
    }

    public void add(E data) {

        this.data.add(data);

        notifyDataSetChanged();
    }

    public void add(int index,E data) {

        if (index<0||index>this.data.size()){
            return;
        }
        this.data.add(index,data);

        notifyDataSetChanged();
    }

    public void removeAll(List<E> data) {

        this.data.removeAll(data);

        notifyDataSetChanged();
    }

    public void remove(E data) {

        // Only the first equal element is removed, and there is no refresh if none matches.
        if (this.data.contains(data)){
            this.data.remove(data);
            notifyDataSetChanged();
        }
    }

    public void remove(int index) {

        // Valid indexes are 0 to size()-1.
        if (index<0||index>this.data.size()-1){
            return;
        }
        this.data.remove(index);

        notifyDataSetChanged();
    }

    public void set(int index,E element) {

        // There is no bounds check, so a bad index throws IndexOutOfBoundsException.
        this.data.set(index,element);

        notifyDataSetChanged();
    }
}
