/*
 * Handles the reply for a RaffleSummarizingActivity's draw records. Errors are logged and put the
 * activity into its retry state. An empty reply shows the empty-list prompt. Otherwise the records
 * are wrapped into one RaffleGroup built from the ActivityInfo2 params and shown.
 */
package app.favour.raffle.ui;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleSummarizingActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityInfo2;
import app.order.model.RaffleGroup;

import java.util.ArrayList;
import java.util.List;

public class RaffleSummaryCallback extends ResponseCallback2<List<RaffleGroup.RaffleRecord>> {

    public final RaffleSummarizingActivity activity;
    public final ActivityInfo2 params;

    public RaffleSummaryCallback(RaffleSummarizingActivity activity, ActivityInfo2 params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(activity, code, msg));
        activity.setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(activity, e));
        activity.setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(List<RaffleGroup.RaffleRecord> records) {
        // A null or empty list shows the prompt with the default empty image, and finishRefresh is
        // not called on this branch.
        if (CommonUtils.isListEmpty(records)) {
            activity.promptLayout.showPrompt("快去试试手气，万一中奖了呢~", R.drawable.list_empty_default_img, null, null);

        } else {
            activity.finishRefresh();

            // 转换成活动需要的结构
            RaffleGroup group = new RaffleGroup();
            // The group's id, title and phase come from the params given at construction, not from
            // the records, so every record is shown under that one activity.
            group.setId(params.getActivityId());
            group.setTitle(params.getTitle());
            group.setPhase(params.getPhase());
            group.setRecord(records);
            // showRecords expects a list of groups; here it gets a single group that holds all the
            // records.
            List<RaffleGroup> groups = new ArrayList<>();
            groups.add(group);

            activity.showRecords(groups);
        }
    }
}
