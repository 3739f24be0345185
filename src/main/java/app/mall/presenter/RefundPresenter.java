/*
 * Loads the refund details of one order and shows the amount, the payment method and the notice
 * list on the refund screen. The model is the shared OrderService.instance, created here if it is
 * still null. loadRefund posts the order id to /order/refund through ApiClient, with a
 * ForwardCallback wrapping the result callback.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.order.RefundActivity;

import app.activity.ForwardCallback;
import app.activity.OrderService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CouponDetailCallback;
import app.operation.NoticeListCallback;
import app.operation.SearchListCallback;
import app.order.model.PaymentOrder;
import app.order.ui.OrderNoticeAdapter;

import java.util.HashMap;
import java.util.List;

public class RefundPresenter implements NoticeListCallback {

    public SearchListCallback view;
    public CouponDetailCallback model;

    public RefundPresenter(SearchListCallback view) {
        this.view = view;
        // Creates the shared instance lazily, so every RefundPresenter reuses one OrderService.
        if(OrderService.instance == null) {
            OrderService.instance = new OrderService();
        }
        model = OrderService.instance;
    }

    public void loadRefund(String sn) {
        ResponseCallback2<PaymentOrder> callback = new ResponseCallback2<PaymentOrder>() {
            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                CharSequence msg = ApiClient.handleErrorForView(view, errorCode, errorMsg);
                DebugLog.error(msg);
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                CharSequence msg = ApiClient.parseErrorForView(view, e);
                DebugLog.error(msg);
            }

            @Override
            public void onSuccessResponse(PaymentOrder response) {
                RefundActivity v = (RefundActivity) view;
                // A null response leaves the screen untouched; errors are only logged.
                if(response != null) {
                    // The price goes through formatPrice and is prefixed with the yuan sign.
                    v.numberTv.setText(String.format("¥%s", CommonUtils.formatPrice(response.getPay_price())));
                    // Channels 1 and 2 map to fixed payment-method labels; any other value empties
                    // the field.
                    if(response.getPay_channel() == 1) {
                        v.wayTv.setText("微信支付");
                    } else if(response.getPay_channel() == 2) {
                        v.wayTv.setText("支付宝");
                    } else {
                        v.wayTv.setText("");
                    }

                    List<PaymentOrder.OrderNotice> list = response.getDetail();
                    // The adapter is only replaced when the notice list is non-empty, so an empty
                    // list keeps whatever adapter the list view already had.
                    if(CommonUtils.isNotEmpty(list)) {
                        OrderNoticeAdapter adapter = new OrderNoticeAdapter(v, list);
                        v.listView.setAdapter(adapter);
                    }
                }
            }
        };

        OrderService service = (OrderService) model;
        HashMap map = EventPoster.mapOf("order_id", sn);
        ApiClient.getInstance().request("/order/refund", map, new ForwardCallback(service, callback));
    }
}
