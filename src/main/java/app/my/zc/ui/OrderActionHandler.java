/*
 * Routes order-row actions from ZcOrderAdapter for ZcOrderFragment. Remove cancels the order
 * through the fragment. Commit opens the commit-order screen with the order, act and org ids,
 * using request code 2 from the fragment's activity. Logistics opens the logistics screen.
 */
package app.my.zc.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.zc.ZcOrderAdapter;
import com.zendenor.pelvoto.mcs.my.zc.ZcOrderFragment;

import app.order.model.OrderDetail2;

public class OrderActionHandler implements ZcOrderAdapter.OrderActionListener {

    public final ZcOrderFragment fragment;

    public OrderActionHandler(ZcOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(int position, OrderDetail2 order) {
        ZcOrderFragment.cancelOrder(fragment, order.getId());
    }

    @Override
    public void onCommit(int position, OrderDetail2 order) {
        ARouter.getInstance().build("/zc/commit_order")
                .withString("id", order.getId())
                .withString("act_id", order.getActId())
                .withString("org_id", order.getOrgId())
                .navigation(fragment.getActivity(), 2);
    }

    @Override
    public void onLogistics(int position, OrderDetail2 orderDetail2) {
        // This id comes from the adapter's orders list at the given position, not from the order
        // passed in.
        ARouter.getInstance().build("/zc/logistics_info")
                .withString("id", fragment.orderAdapter.orders.get(position).getId())
                .navigation();
    }

}
