/*
 * Debounced click handler for one GroupActivityAdapter row, carrying the row's position and goods
 * item captured at construction.
 */
package app.group.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.group.GroupActivityAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.GoodsItem;

public class GroupItemClickListener extends DebouncedClickListener {
    public final GroupActivityAdapter adapter;
    public final int position;
    public final GoodsItem item;

    public GroupItemClickListener(GroupActivityAdapter adapter, int position, GoodsItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The listener is looked up per click, so one set after binding is used; without one the
        // tap does nothing.
        GroupActivityAdapter.OnItemClickListener onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onItemClick(this.position, this.item);
    }
}
