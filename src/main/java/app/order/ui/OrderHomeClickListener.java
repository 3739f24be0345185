/*
 * On a debounced click, opens the /main/home route with its module extra set to the HOME tab; the
 * fragment argument is not kept.
 */
package app.order.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.my.order.OrderListFragment;

import app.ui.debounce.DebouncedClickListener;

public class OrderHomeClickListener extends DebouncedClickListener {

    public OrderHomeClickListener(OrderListFragment fragment) {
    }

    @Override
    public void onDebouncedClick(View view) {
        ARouter.getInstance().build("/main/home")
                .withSerializable("module", MainActivity.Tab.HOME)
                .navigation();
    }
}
