/*
 * Debounced click handler for a wish entry in the home welfare list. It opens the wish detail
 * route with that wish's id.
 */
package app.welfare.listener;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.home.welfare.HomeWelfareWishAdapter;

import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import app.order.model.WishMemberDetail;

public class WelfareWishClickListener extends DebouncedClickListener {
    public final HomeWelfareWishAdapter adapter;
    public final WishMemberDetail wish;

    public WelfareWishClickListener(HomeWelfareWishAdapter adapter, WishMemberDetail wish) {
        this.adapter = adapter;
        this.wish = wish;
    }

    @Override
    public void onDebouncedClick(View v) {
        // checkLogin runs on the adapter's context. When it returns false, no navigation happens
        // here.
        if (CommonUtils.checkLogin(this.adapter.context)) {
            ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", this.wish.getId()).navigation();
        }
    }
}
