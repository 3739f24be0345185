/*
 * Base RecyclerView adapter that holds a list of T items and leaves binding to subclasses through
 * onBindHolder, with the holder cast to VH. Every data change goes through notifyDataChanged. Once
 * a HeaderAndFooterWrapper has registered itself through onBindWrapAdapter, notifyDataChanged
 * refreshes that wrapper instead of this adapter, so header and footer positions stay in step with
 * the data. The list object is shared with callers: appending and removing change the list the
 * caller passed in.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderAndFooterWrapper.BindInnerAdapter {
    protected List<T> dataList;
    protected GenItemClickListener<T> genItemClickListener;
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Set by onBindWrapAdapter; while it is null, notifyDataChanged falls back to this adapter's
     * own notifyDataSetChanged.
     */
    private HeaderAndFooterWrapper wrapAdapter;

    public BaseRecyclerAdapter(Context context, List<T> dataList,GenItemClickListener<T> genItemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.genItemClickListener = genItemClickListener;
        this.setDataList(dataList);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: a subclass must create holders of type VH, or a ClassCastException is
        // thrown here when the item is bound.
        onBindHolder((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built and attached before any
        // data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public T getItemData(int position) {
        return dataList.get(position);
    }

    public abstract void onBindHolder(VH holder, int position);

    public void setDataList(List<T> dataList) {
        setDataList(dataList, false);
    }

    /**
     * The first non-null assignment keeps the caller's list and notifies; later calls either
     * replace the list (isClear) or append into the current one, which changes the caller's
     * original list object.
     */
    public void setDataList(List<T> dataList, boolean isClear) {
        if (this.dataList == null) {
            this.dataList = dataList;
            notifyDataChanged();
        } else {
            if (isClear) {
                this.dataList = null;
                this.dataList = dataList;
            } else {
                this.dataList.addAll(dataList);
            }
            notifyDataChanged();

        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void simpleRemove(List<T> needRemove) {
        // Returns early when either list is null or empty, as ConditionUtil.isNullOrZero decides,
        // so a no-op removal triggers no refresh.
        if (ConditionUtil.isNullOrZero(getDataList()) ||
                ConditionUtil.isNullOrZero(needRemove)) {
            return;
        }
        getDataList().removeAll(needRemove);
        notifyDataChanged();
    }

    @Override
    public void onBindWrapAdapter(HeaderAndFooterWrapper wrapAdapter) {
        this.wrapAdapter = wrapAdapter;
    }

    public void notifyDataChanged() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }
}
