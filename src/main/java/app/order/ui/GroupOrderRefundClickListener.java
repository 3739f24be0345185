/*
 * On a debounced click, opens the /my/order/refund route with the order id of the product given at
 * construction; the fragment argument is not kept.
 */
package app.order.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.order.GroupOrderDetailFragment;

import app.order.model.OrderDetail;
import app.ui.debounce.DebouncedClickListener;

public class GroupOrderRefundClickListener extends DebouncedClickListener {

    public final OrderDetail product;

    public GroupOrderRefundClickListener(GroupOrderDetailFragment fragment, OrderDetail product) {
        this.product = product;
    }

    @Override
    public void onDebouncedClick(View view) {
        ARouter.getInstance().build("/my/order/refund")
                .withString("id", product.getOrder_id())
                .navigation();
    }
}
