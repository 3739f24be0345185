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

    public List items;

    public MapListAdapter(Context context, List<? extends Map<String, ?>> data, @LayoutRes int resource,
                          String[] from, @IdRes int[] to) {
        super(context, data, resource, from, to);
        // This is the same list given to SimpleAdapter, so setItems refills it in place instead of
        // replacing it.
        items = data;
    }

    public void setItems(List<? extends Map<String, ?>> items) {
        // Same list passed back: clearing it first would empty the source, so only refresh.
        if (items == this.items) {
            notifyDataSetChanged();
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<Map<String, ?>>();

        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
}
