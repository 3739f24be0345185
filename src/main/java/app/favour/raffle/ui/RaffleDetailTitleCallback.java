/*
 * Sets a RaffleDetailActivity's title from a lottery-activity reply, using the activity's title
 * followed by its phase. A network error or a non-success code is only logged, and a null reply or
 * null data leaves the title unchanged.
 */
package app.favour.raffle.ui;

import com.zendenor.pelvoto.mcs.favour.raffle.RaffleDetailActivity;

import app.dialog.DebugLog;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;
import app.order.model.LotteryActivity;

public class RaffleDetailTitleCallback extends ApiCallback<ApiResponse<LotteryActivity>> {
    /**
     * Activity to set title.
     */
    public final RaffleDetailActivity activity;

    public RaffleDetailTitleCallback(RaffleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        DebugLog.error(e.message());
    }

    @Override
    public void onSuccess(ApiResponse<LotteryActivity> result, app.net.ApiResponse<ApiResponse<LotteryActivity>> rsp) {
        // The first parameter is this package's model ApiResponse. The second parameter is the
        // network-layer type with the same simple name and is not used here.
        ApiResponse response = (ApiResponse) result;
        if (response == null) {
            return;
        }
        // 10000 marks a successful response
        if (response.getCode() == 10000) {
            LotteryActivity data = (LotteryActivity) response.getData();
            if (data == null) {
                return;
            }
            // For example, a title "T" with phase 3 gives "T第3期".
            activity.setTitle(String.format("%s第%s期", data.getTitle(), data.getPhase()));
        } else {
            DebugLog.error(response.getMessage());
        }
    }
}
