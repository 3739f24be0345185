/*
 * Handles the server's verdict on a payment from the order screen. Errors and network failures are
 * formatted for the view and logged, and every path dismisses the activity's dialog. True opens
 * the /pay/result route with an OrderPayParams bean; false shows a payment-failed toast.
 */
package app.pay.presenter;

import com.alibaba.android.arouter.launcher.ARouter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.OrderPayParams;

/**
 * 支付结果回调
 */
public class PayResultCallback extends ResponseCallback2<Boolean> {

    // 接口
    public final PayOrderPresenter presenter;

    public PayResultCallback(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(errMsg);
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        activity.dismissDialog();
    }

    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForView(presenter.view, errorCode, error);
        DebugLog.error(errMsg);
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        activity.dismissDialog();
    }

    @Override
    public void onSuccessResponse(Boolean isSuccess) {
        if (isSuccess) {
            PayOrderActivity activity = (PayOrderActivity) presenter.view;
            activity.dismissDialog();
            // The bean carries the activity's order id with the values 2 and 1. WxOrderCallback
            // builds the same bean with 1 in place of 2.
            OrderPayParams bean = new OrderPayParams(activity.orderId, 2, 1);
            // The bean travels as a Serializable extra under the key "bean", so the result page
            // must read it by that key.
            ARouter.getInstance().build("/pay/result").withSerializable("bean", bean).navigation();
        } else {
            BaseActivity activity = (BaseActivity) presenter.view;
            CommonUtils.showToast(activity, "支付失败");
            ((PayOrderActivity) presenter.view).dismissDialog();
        }
    }
}
