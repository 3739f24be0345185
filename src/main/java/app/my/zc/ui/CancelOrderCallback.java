/*
 * Handles the server reply to cancelling an order from ZcOrderFragment. Error replies and network
 * failures are turned into messages by ApiClient and logged. A true reply shows a success toast
 * and reloads the fragment's order list.
 */
package app.my.zc.ui;

import com.zendenor.pelvoto.mcs.my.zc.ZcOrderFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.activity.ResponseCallback2;

public class CancelOrderCallback extends ResponseCallback2<Boolean> {
    public final ZcOrderFragment zcOrderFragment;

    public CancelOrderCallback(ZcOrderFragment zcOrderFragment) {
        this.zcOrderFragment = zcOrderFragment;
    }

    @Override
    public void onErrorResponse(int status, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(
                ZcOrderFragment.getErrorContext(zcOrderFragment), status, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(
                ZcOrderFragment.getNetErrorContext(zcOrderFragment), e));
    }

    @Override
    public void onSuccessResponse(Boolean aBoolean) {
        // A false reply does nothing, so the list refreshes only after the server confirms the
        // cancellation.
        if (aBoolean) {
            CommonUtils.showToast(zcOrderFragment.activity, "取消成功");
            ZcOrderFragment.refreshList(zcOrderFragment);
        }
    }
}
