/*
 * Debounced click handler for one vote list row. A click opens the "/favour/vote/detail" route and
 * passes the row item's id under the "id" key.
 */
package app.favour.vote.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.vote.VoteListAdapter;

import app.order.model.VoteItem;
import app.ui.debounce.DebouncedClickListener;

public class VoteItemClickListener extends DebouncedClickListener {
    public final VoteItem item;

    public VoteItemClickListener(VoteListAdapter adapter, VoteItem item) {
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The id is read at click time from the item captured when the listener was built.
        ARouter.getInstance().build("/favour/vote/detail")
                .withString("id", item.getId())
                .navigation();
    }
}
