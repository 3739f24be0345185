/*
 * Finds a child view by id and caches the result in a SparseArray stored in the parent's tag under
 * R.id.key, so repeated lookups skip findViewById.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.adapter;

import android.util.SparseArray;
import android.view.View;

import com.zendenor.pelvoto.mcs.lib.R;

/**
 * 采用SparseArray代替mHolder
 */
public class JViewHolder {


    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag(R.id.key);
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            view.setTag(R.id.key, viewSparseArray);
        }

        View childView = viewSparseArray.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        // The unchecked cast means a wrong T fails with ClassCastException at the caller.
        return (T) childView;
    }

}
