/*
 * Wraps SimpleAdapter for rows built from maps, with each key in from shown in the view whose id
 * sits at the same index in to. It adds setData to replace the rows while keeping the list that
 * SimpleAdapter reads.
 */
package ui.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 该类主要用于映射列表的操作
 */
public class MapListAdapter extends SimpleAdapter {

    public List dataList;

    public MapListAdapter(Context context, List<? extends Map<String, ?>> data, @LayoutRes int resource,
                          String[] from, @IdRes int[] to) {
        super(context, data, resource, from, to);
        // This is the same list given to SimpleAdapter, so setData refills it in place instead of
        // replacing it.
        dataList = data;
    }

    public void setData(List<? extends Map<String, ?>> items) {
        // The same instance is only refreshed, since clearing it would also empty the source
        // before addAll runs.
        if (items == this.dataList) {
            notifyDataSetChanged();
            return;
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<Map<String, ?>>();

        } else {
            this.dataList.clear();
        }
        this.dataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }
}
