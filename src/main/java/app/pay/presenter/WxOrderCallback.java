/*
 * Turns the server's WeChat prepay order into a WeChat Open SDK PayReq and sends it through the
 * activity's wxApi. Errors, network failures and a null order all dismiss the dialog; a null order
 * also toasts and logs. The request copies the order's partner, prepay, package, nonce, timestamp
 * and signature fields and adds JSON extData for the order.
 */
package app.pay.presenter;

import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.OrderPayParams;
import app.order.model.WxPayOrder;

/**
 * 微信支付回调
 */
public class WxOrderCallback extends ResponseCallback2<WxPayOrder> {

    // 接口
    public final PayOrderPresenter presenter;

    public WxOrderCallback(PayOrderPresenter presenter) {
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
    public void onSuccessResponse(WxPayOrder order) {
        PayOrderActivity activity = (PayOrderActivity) presenter.view;
        if (order == null) {
            // A null order shows a failure toast. The dialog is dismissed on this path.
            activity.dismissDialog();
            CommonUtils.showToast(activity, "支付失败");
            DebugLog.error("wxOrder is null");
        } else {
            // The app id is a fixed string rather than a field of the order.
            String wxAppId = "YOUR_WX_APP_ID";
            PayReq req = new PayReq();
            req.appId = wxAppId;
            req.partnerId = order.getPartnerid();
            req.prepayId = order.getPrepayid();
            req.packageValue = order.getPackageX();
            req.nonceStr = order.getNoncestr();
            req.timeStamp = order.getTimestamp();
            req.sign = order.getSign();

            // extData is the JSON of an OrderPayParams for this order, with the values 1 and 1. If
            // serialization throws, extData stays null and the request is still sent.
            OrderPayParams bean = new OrderPayParams(activity.orderId, 1, 1);
            String data = null;
            try {
                data = CommonUtils.getGson().toJson(bean);
            } catch (Exception ignore) {
            }
            req.extData = data;

            // On this success path the dialog stays open while the request is handed to WeChat.
            activity.wxApi.sendReq(req);
        }
    }
}
