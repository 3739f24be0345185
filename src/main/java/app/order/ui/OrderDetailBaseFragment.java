/*
 * Base for order detail fragments that forwards order actions to the hosting OrderDetailActivity.
 * Subclasses render an order through bindOrder. Refresh, cancel, delete and pay all look up the
 * current activity and do nothing when it is not an OrderDetailActivity. Cancel and delete first
 * show a confirmation dialog and act only on its positive button. payOrder opens the /pay/order
 * route for a result with request code 100.
 */
package app.order.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.order.OrderDetailActivity;

import app.dialog.DialogHelper;
import app.order.model.OrderDetail;
import app.ui.BaseFragment;

public abstract class OrderDetailBaseFragment extends BaseFragment {

    public abstract void bindOrder(OrderDetail order);

    public void refreshOrderDetail() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OrderDetailActivity) {
            ((OrderDetailActivity) activity).refreshOrderList();
        }
    }

    public void confirmCancelOrder(final String orderId) {
        DialogHelper.createWithTheme(context, R.style.MaterialDialog)
                .buildConfirmDialog("提示", "确认要取消订单吗?", new DialogHelper.DialogClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE; any other button leads to no action here.
                if (-1 == which) {
                    // The activity is fetched at click time. If the fragment was detached while
                    // the dialog was open, getActivity returns null and the instanceof check skips
                    // the cancel.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof OrderDetailActivity) {
                        ((OrderDetailActivity) activity).cancelOrder(orderId);
                    }
                }
            }
        }).show();
    }

    public void confirmDeleteOrder(final String orderId) {
        DialogHelper.createWithTheme(context, R.style.MaterialDialog)
                .buildConfirmDialog("提示", "确认要删除订单吗?", new DialogHelper.DialogClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (-1 == which) {
                    // Looked up at click time as in the cancel dialog, so a detached fragment
                    // deletes nothing.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof OrderDetailActivity) {
                        ((OrderDetailActivity) activity).deleteOrder(orderId);
                    }
                }
            }
        }).show();
    }

    public void payOrder(String orderId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof OrderDetailActivity) {
            OrderDetailActivity orderActivity = (OrderDetailActivity) activity;
            // The flag extra is sent as true. ARouter starts the route for a result, which reaches
            // that activity under request code 100.
            ARouter.getInstance().build("/pay/order")
                    .withString("id", orderId)
                    .withBoolean("flag", true)
                    .navigation(orderActivity.activity, 100);
        }
    }
}
