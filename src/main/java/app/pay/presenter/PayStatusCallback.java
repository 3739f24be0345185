/*
 * Handles the payment-status query on the WeChat payment result screen. Failures are formatted,
 * logged, and put the view into a load-error retry state. On success the detail is stored as the
 * normal order. Sources 4 and 5 then start a second, group-order query answered by
 * OrderDetailCallback; every other source refreshes straight away.
 */
package app.pay.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.wxapi.WXPayEntryActivity;

import app.activity.GroupService;
import app.net.ApiException;
import app.order.model.OrderDetail;
import app.order.model.OrderPayParams;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.network.ApiClient;

/**
 * 查询支付状态
 */
public class PayStatusCallback extends ResponseCallback2<OrderDetail> {

    // 接口
    public final WxPayPresenterImpl presenter;

    public PayStatusCallback(WxPayPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
        BaseActivity view = (BaseActivity) presenter.view;
        view.setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
        BaseActivity view = (BaseActivity) presenter.view;
        view.setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(OrderDetail detail) {
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        activity.normalOrder = detail;
        // The detail is dereferenced here, so this path expects a non-null response.
        int source = detail.getSource();
        if (source == 4 || source == 5) {
            OrderPayParams payOrder = activity.payOrder;
            // Without a stored payOrder, the group query is skipped and no refresh runs, so the
            // screen stays as it is.
            if (payOrder != null) {
                // 拼团订单需再查询拼团信息
                String orderId = payOrder.getOrderId();
                // The callback is built from the activity's own presenter, so the group result
                // reaches the view that presenter holds.
                WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) activity.presenter;
                OrderDetailCallback callback = new OrderDetailCallback(presenterImpl);
                GroupService.getInstance().fetchGroupOrder(orderId, callback);
            }
        } else {
            activity.refreshIfNeeded();
        }
    }
}
