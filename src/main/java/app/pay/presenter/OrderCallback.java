/*
 * Fills the payment-order screen from the order-detail response. Any error, network failure or
 * null detail calls setupRetry on the activity. A detail shows the content, stores the order on
 * the activity and writes the order number and formatted amount. If time remains, it also starts a
 * countdown timer.
 */
package app.pay.presenter;

import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.OrderDetail;
import app.pay.CountdownTask;
import app.network.ApiClient;
import app.dialog.DebugLog;

import java.util.Timer;

public class OrderCallback extends ResponseCallback2<OrderDetail> {

    // 接口
    public final PayOrderPresenter presenter;

    public OrderCallback(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        activity.setupRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        activity.setupRetry();
    }

    @Override
    public void onSuccessResponse(OrderDetail detail) {
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        if (detail != null) {
            activity.promptLayout.showContent();
            activity.orderInfo = detail;
            activity.orderNumTv.setText(String.format("订单号：%s", detail.getOrder_no()));
            activity.orderSumTv.setText(String.format("订单金额：¥%s",
                    CommonUtils.formatPrice(detail.getReal_price())));
            // 有剩余时间时每秒刷新一次倒计时
            if ((activity.remainingSeconds = detail.getRemain_time()) > 0L) {
                (activity.countdownTimer = new Timer()).schedule(new CountdownTask(activity), 0L, 1000L);
            } else {
                // This branch runs when the remaining time is 0 or less: no timer starts and the
                // time text is cleared. Otherwise the remaining seconds are stored on the
                // activity, and a Timer runs CountdownTask immediately and then every 1000 ms. For
                // example, 90 remaining seconds gives a first tick at once and one per second
                // after that.
                activity.orderTimeTv.setText("");
            }
        } else {
            activity.setupRetry();
        }
    }
}
