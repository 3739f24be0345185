/*
 * Callback for loading points records into the fragment. On success it ends the refresh and hands
 * the list to the fragment's static applyList. On a server error or a network error it switches
 * the fragment to its retry state, then logs the resolved message.
 */
package app.point.list;

import com.zendenor.pelvoto.mcs.my.point.PointRecodeFragment;

import java.util.List;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.UsageRecord;

public class PointRecordCallback extends ResponseCallback2<List<UsageRecord>> {
    public final PointRecodeFragment fragment;

    public PointRecordCallback(PointRecodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        // On either error the refresh is ended with the retry prompt and the error is logged.
        fragment.setLoadErrorRetry();
        // Server error codes are resolved with the host context from getHostContextCopy, while the
        // network path below uses getHostContext.
        DebugLog.error(ApiClient.handleErrorCode(PointRecodeFragment.getHostContextCopy(fragment), code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        fragment.setLoadErrorRetry();
        DebugLog.error(ApiClient.parseError(PointRecodeFragment.getHostContext(fragment), e));
    }

    @Override
    public void onSuccessResponse(List<UsageRecord> records) {
        // The refresh is ended before the list is applied, and the list is passed on as received,
        // without a null check.
        fragment.finishRefresh();
        PointRecodeFragment.applyList(fragment, records);
    }
}
