/*
 * Receives the logistics query result for WishLogisticsActivity. Server error codes and network
 * failures are each turned into a message by ApiClient, using the activity's host or base
 * activity, and the message is written to DebugLog.error. A successful result is passed to the
 * activity's static fillLogisticsInfo.
 */
package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.WishLogisticsActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ExpressInfo;

public class LogisticsResponseListener extends ResponseCallback2<ExpressInfo> {
    public final WishLogisticsActivity activity;

    public LogisticsResponseListener(WishLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        // The message produced from the code and text is only logged here. Nothing else in this
        // listener changes on error.
        DebugLog.error(ApiClient.handleErrorCode(WishLogisticsActivity.getHostActivity(activity), code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseError(WishLogisticsActivity.getBaseActivity(activity), error));
    }

    @Override
    public void onSuccessResponse(ExpressInfo result) {
        WishLogisticsActivity.fillLogisticsInfo(activity, result);
    }
}
