/*
 * Dispatches debounced clicks inside a wish-list row. Each of the two buttons runs the operation
 * that the wish assigns to its slot, and a tap on the row itself opens the wish detail. Operation
 * handling stays in the adapter, and this listener only picks the slot.
 */
package app.favour.welfare.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.welfare.MyWishAdapter;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishStatusFragment;

import app.order.model.WishGroupInfo;
import app.ui.debounce.DebouncedClickListener;

public class MyWishClickListener extends DebouncedClickListener {

    public final MyWishAdapter adapter;
    public final MyWishAdapter.ViewHolder holder;
    public final WishGroupInfo wish;

    public MyWishClickListener(MyWishAdapter adapter, MyWishAdapter.ViewHolder holder, WishGroupInfo wish) {
        this.adapter = adapter;
        this.holder = holder;
        this.wish = wish;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Views are matched by identity against this holder's views, so a click from any other
        // view falls through every branch and is ignored.
        if (view == holder.btn1) {
            adapter.handleOperation(wish.getOperation1(), wish);

        } else if (view == holder.btn2) {
            adapter.handleOperation(wish.getOperation2(), wish);

        } else if (view == holder.itemView) {
            MyWishAdapter.OperationListener listener = adapter.listener;
            // If the adapter has no listener, the row tap is dropped.
            if (listener != null) {
                String wishMemberId = wish.getId();
                // The cast assumes the listener is a WishStatusDialogListener; the wish id is
                // passed as the member id.
                MyWishStatusFragment.openWishDetail(((WishStatusDialogListener) listener).fragment, wishMemberId);
            }
        }
    }
}
