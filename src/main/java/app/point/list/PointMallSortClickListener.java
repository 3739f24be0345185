/*
 * Debounced click handler for the sort toggles in the points mall. Each click toggles the tapped
 * view's checked state and stores the matching sort setting on the fragment. It then reloads the
 * data.
 */
package app.point.list;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.point.PointMallGoodsFragment;

import app.ui.debounce.DebouncedClickListener;

public class PointMallSortClickListener extends DebouncedClickListener {

    public final PointMallGoodsFragment fragment;

    public PointMallSortClickListener(PointMallGoodsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view == fragment.pointTv){
            fragment.pointTv.setChecked(!fragment.pointTv.isChecked());
            // When checked, the points toggle sorts in "desc" order, and when unchecked it sorts
            // in "asc".
            fragment.sortOrder = fragment.pointTv.isChecked() ? "desc" : "asc";
        }
        else if (view == fragment.stockTv){
            fragment.stockTv.setChecked(!fragment.stockTv.isChecked());
            fragment.sortFlag = fragment.stockTv.isChecked();
        }
        // The reload runs after every click, even from a view that matches neither toggle, in
        // which case no sort setting changes.
        fragment.loadData();
    }
}
