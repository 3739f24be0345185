/*
 * A MapListAdapter for grid menus with the same constructor arguments, where updateData replaces
 * the whole data list through setData instead of changing single entries.
 */
package ui.adapter;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.util.List;
import java.util.Map;

/**
 * 网格菜单适配器：映射列表，数据整体替换
 */
public class GridAdapter extends MapListAdapter {

    public GridAdapter(Context context, List<? extends Map<String, ?>> data, @LayoutRes int resource,
                       String[] from, @IdRes int[] to) {
        super(context, data, resource, from, to);
    }

    public void updateData(List<? extends Map<String, ?>> data) {
        setData(data);
    }
}
