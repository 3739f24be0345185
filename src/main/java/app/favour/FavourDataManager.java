package app.favour;

import app.activity.HomeApi;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.order.model.UserStats;

/**
 * Keeps the member's counts (wishes, prizes, points) that a claim changes; refresh asks the server
 * for them again.
 */
public class FavourDataManager {
    public static FavourDataManager instance;

    /**
     * The counts of the last answer, or null before the first one.
     */
    public UserStats stats;

    /**
     * Created on first call. The field is public, so code that assigns it replaces the shared
     * manager.
     */
    public static FavourDataManager getInstance() {
        if (instance == null) {
            instance = new FavourDataManager();
        }
        return instance;
    }

    /**
     * Asynchronous: stats changes only when the answer arrives, so a read just after refresh still
     * sees the old counts.
     */
    public void refresh() {
        HomeApi.getInstance().getMemberStatistics(new ResponseCallback2<UserStats>() {
            @Override
            public void onSuccessResponse(UserStats response) {
                stats = response;
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                // A failed request is only logged, and stats keeps its last value.
                DebugLog.error(msg);
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(String.valueOf(error));
            }
        });
    }
}
