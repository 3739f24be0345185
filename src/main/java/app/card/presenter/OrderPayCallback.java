/*
 * Handles the reply to placing an order from the confirmation screen. With an OrderTimeout, it
 * posts a MessageEvent with code 4 on the default EventBus and opens the /pay/order route for that
 * order id. Without one, it shows a toast and logs. Errors go through ApiClient and the returned
 * text is logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.shoppingcart.CommitOrderActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.MessageEvent;
import app.order.model.OrderTimeout;

public class OrderPayCallback extends ResponseCallback2<OrderTimeout> {
    public final CommitOrderPresenter presenter;

    public OrderPayCallback(CommitOrderPresenter commitOrderPresenter) {
        this.presenter = commitOrderPresenter;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, apiException));
    }

    @Override
    public void onSuccessResponse(OrderTimeout orderTimeout) {
        CommitOrderActivity commitOrderActivity = (CommitOrderActivity) this.presenter.view;
        if (commitOrderActivity == null) {
            throw null;
        } else if (orderTimeout == null) {
            CommonUtils.showToast(commitOrderActivity, "未获取到订单信息");
            DebugLog.error("orderInfo is null");
        } else {
            // The event is posted before navigation, so subscribers receive it before the pay
            // screen starts.
            EventBus.getDefault().post(new MessageEvent(4));
            // Navigating with an Activity and request code 101 starts the pay screen for a result,
            // which returns to that activity with code 101.
            ARouter.getInstance().build("/pay/order").withString("id", orderTimeout.getOrderId()).navigation(commitOrderActivity.activity, 101);
        }
    }
}
