/*
 * Turns the server's WeChat prepay data for a period order into a PayReq and sends it through the
 * activity's WeChat API. The pay-result parameters ride along in extData as JSON. Server and
 * network errors log the message and close the dialog.
 */
package app.home.presell;

import app.activity.ResponseCallback2;
import app.order.model.OrderPayParams;
import app.order.model.WxPayOrder;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;

import com.zendenor.pelvoto.mcs.home.period.PeriodCommitOrderActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信获取 wxOrder
 */
public class PeriodWxPayCallback extends ResponseCallback2<WxPayOrder> {
    private final PeriodCommitPresenter presenter;

    public PeriodWxPayCallback(PeriodCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(WxPayOrder wxOrder) {
        PeriodCommitOrderActivity activity = (PeriodCommitOrderActivity) presenter.view;
        // A null order stops here with a toast, and the dialog is closed on this path.
        if (wxOrder == null) {
            activity.dismissDialog();
            CommonUtils.showToast(activity, "支付失败");
            DebugLog.error("wxOrder is null");
            return;
        }
        // Each field is copied unchanged from the server reply, because the signature covers these
        // values.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wxOrder.getPartnerid();//partnerid：商户号
        req.prepayId = wxOrder.getPrepayid();//prepayid：预支付交易回话id
        req.packageValue = wxOrder.getPackageX();//package：Sign=WXPay（该字段的值为Sign=WXPay）
        req.nonceStr = wxOrder.getNoncestr();//noncestr：随机字符串
        req.timeStamp = wxOrder.getTimestamp();//timestamp：时间戳
        req.sign = wxOrder.getSign();//sign：签名

        // Same order number as the Alipay path, with 1 instead of 2 as the first code. If Gson
        // serialization throws, extData stays null and the request is still sent.
        OrderPayParams resultBean = new OrderPayParams(activity.orderNo, 1, 2);
        String json = null;
        try {
            json = CommonUtils.getGson().toJson(resultBean);
        } catch (Exception e) {

        }
        req.extData = json;
        activity.wxApi.sendReq(req);

    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
        ((PeriodCommitOrderActivity) presenter.view).dismissDialog();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        ((PeriodCommitOrderActivity) presenter.view).dismissDialog();
    }
}
