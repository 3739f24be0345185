/*
 * Handles payment verification on the WeChat result screen. Errors and network failures go through
 * the WithToast variants with false, are logged, and end in onVerifyFailed. A false result calls
 * onVerifyFailed without logging. True sets verifyPending and then calls updatePayStatus.
 */
package app.pay.presenter;

import com.zendenor.pelvoto.mcs.wxapi.WXPayEntryActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

/**
 * 支付结果
 */
public class WxPayResultCallback extends ResponseCallback2<Boolean> {

    // 接口
    public final WxPayPresenterImpl presenter;

    public WxPayResultCallback(WxPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String error) {
        String errMsg = ApiClient.handleErrorForViewWithToast(presenter.view, errorCode, error, false);
        DebugLog.error(errMsg);
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        activity.onVerifyFailed();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        String errMsg = ApiClient.parseErrorForViewWithToast(presenter.view, e, false);
        DebugLog.error(errMsg);
        WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
        activity.onVerifyFailed();
    }

    @Override
    public void onSuccessResponse(Boolean isSuccess) {
        if (isSuccess) {
            WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
            // The flag is set before updatePayStatus, so that call already sees verification as
            // pending.
            activity.verifyPending = true;
            // 修改支付状态
            activity.updatePayStatus();
        } else {
            WXPayEntryActivity activity = (WXPayEntryActivity) presenter.view;
            activity.onVerifyFailed();
        }
    }
}
