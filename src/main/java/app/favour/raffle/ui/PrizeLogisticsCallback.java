/*
 * Delivers a ShippingAddress reply to a PrizeLogisticsActivity. On success the address is handed
 * to the activity's static showLogistics. Server errors are turned into a message through the
 * activity's host activity, and network errors through its base activity; both messages are then
 * logged.
 */
package app.favour.raffle.ui;

import com.zendenor.pelvoto.mcs.favour.raffle.PrizeLogisticsActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ShippingAddress;

public class PrizeLogisticsCallback extends ResponseCallback2<ShippingAddress> {

    public final PrizeLogisticsActivity activity;

    public PrizeLogisticsCallback(PrizeLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(PrizeLogisticsActivity.getHostActivity(activity), code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(PrizeLogisticsActivity.getBaseActivity(activity), e));
    }

    @Override
    public void onSuccessResponse(ShippingAddress addr) {
        PrizeLogisticsActivity.showLogistics(activity, addr);
    }
}
