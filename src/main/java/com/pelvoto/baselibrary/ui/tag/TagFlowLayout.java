/*
 * Lays out one child view per adapter item and keeps a set of selected positions that clicks
 * toggle. setAdapter links the adapter back to this view and calls changeAdapter. changeAdapter
 * rebuilds every child from the adapter's data and seeds the selection from the adapter's selected
 * set. Each click goes through onTagClick, which applies the single- or multi-select rule,
 * repaints every child from the set and sends the listener a copy.
 */
package com.pelvoto.baselibrary.ui.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvoto.baselibrary.ui.FlowLayout;

import app.tag.TagAdapter;
import app.tag.TagView;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：标签由 TagAdapter 生成，点击切换选中状态（子 View 的 selected 状态）
 */
public class TagFlowLayout<T> extends FlowLayout implements TagView {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagAdapter<T> adapter;
    public Set<Integer> selectedSet = new HashSet<>();
    /**
     * 最多可选数量，-1 不限
     */
    public int maxSelectCount = -1;
    public OnSelectListener selectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.tagView = this;
        selectedSet.clear();
        changeAdapter();
    }

    /**
     * 按适配器数据重建标签，选中项取适配器的选中集合
     */
    public void changeAdapter() {
        // Removing every child before adding them in data order keeps child index equal to data
        // position, which onTagClick relies on when it repaints children by index.
        removeAllViews();
        selectedSet.clear();
        if (adapter == null || adapter.data == null) {
            return;
        }
        // The selection is rebuilt from the adapter each time, so taps made before a rebuild are
        // dropped unless the adapter's selected set holds them.
        selectedSet.addAll(adapter.selected);
        for (int i = 0; i < adapter.data.size(); i++) {
            View tag = adapter.getView(this, i, adapter.data.get(i));
            final int position = i;
            tag.setSelected(selectedSet.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    public void onTagClick(int position) {
        if (maxSelectCount == 1) {
            // 单选：点击即选中该项
            if (selectedSet.contains(position)) {
                return;
            }
            selectedSet.clear();
            selectedSet.add(position);
        } else if (selectedSet.contains(position)) {
            selectedSet.remove(position);
        } else {
            // Any value that is not positive, such as the default -1 or 0, leaves the count
            // unlimited. With a limit of 3 and three positions held, a tap on a fourth is ignored,
            // and a tap on a held one still removes it.
            if (maxSelectCount > 0 && selectedSet.size() >= maxSelectCount) {
                return;
            }
            selectedSet.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selectedSet.contains(i));
        }
        if (selectListener != null) {
            // The listener receives a copy, so changing that set does not alter the selection kept
            // here.
            selectListener.onSelected(new HashSet<>(selectedSet));
        }
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedSet);
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
