/*
 * Debounced click handler that opens the wish detail route with the wish's id as the "id" extra.
 * It navigates only after the login check on the adapter's context passes.
 */
package app.favour.welfare.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.welfare.HomeWishAdapter;

import app.net.CommonUtils;
import app.order.model.WishMemberDetail;
import app.ui.debounce.DebouncedClickListener;

public class WishDetailClickListener extends DebouncedClickListener {

    public final HomeWishAdapter adapter;
    public final WishMemberDetail wish;

    public WishDetailClickListener(HomeWishAdapter adapter, WishMemberDetail wish) {
        this.adapter = adapter;
        this.wish = wish;
    }

    @Override
    public void onDebouncedClick(View view) {
        // If the check fails, the click ends here without navigating.
        if (CommonUtils.isLoggedIn(adapter.context)) {
            // The id is read from the wish at click time.
            ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", wish.getId()).navigation();
        }
    }
}
