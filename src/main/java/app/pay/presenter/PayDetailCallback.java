/*
 * Receives the points-order detail for the WeChat payment result screen. Errors and network
 * failures are formatted for the view, logged, and switch it to a load-error retry state. Any
 * response, including null, is stored as the activity's period order, and then refreshIfNeeded is
 * called.
 */
package app.pay.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.wxapi.WXPayEntryActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.IntegralOrder2;

/**
 * 查询订单详情
 */
public class PayDetailCallback extends ResponseCallback2<IntegralOrder2> {

    // 接口
    public final WxPayPresenterImpl presenter;

    public PayDetailCallback(WxPayPresenterImpl presenter) {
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
    public void onSuccessResponse(IntegralOrder2 integralOrder) {
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        // Set before refreshIfNeeded so the refresh sees this order.
        activity.periodOrder = integralOrder;
        activity.refreshIfNeeded();
    }
}
