package app.ui.level;

import com.zendenor.pelvoto.mcs.my.level.ActivityValueActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.UsageRecord;
import app.activity.ResponseCallback2;

import java.util.List;

/**
 * Feeds the activity value list; failures are logged and also end the refresh.
 */
public class ActivityValueResponseListener extends ResponseCallback2<List<UsageRecord>> {

    public final ActivityValueActivity activity;


    public ActivityValueResponseListener(ActivityValueActivity activity) {
        this.activity = activity;

    }


    @Override
    public void onErrorResponse(int errorCode, String message) {
        // Error paths end the refresh with the retry prompt, so a refresh indicator does not stay
        // up after a failed request.
        activity.setLoadErrorRetry();
        String msg = ApiClient.handleErrorCode(activity, errorCode, message);
        DebugLog.error(msg);
    }


    @Override
    public void onNetErrorResponse(ApiException error) {
        activity.setLoadErrorRetry();
        String msg = ApiClient.parseError(activity, error);
        DebugLog.error(msg);
    }


    @Override
    public void onSuccessResponse(List<UsageRecord> result) {
        activity.finishRefresh();
        activity.showValueList(result);
    }
}
