/*
 * Lists prize-draw win records grouped by period in an expandable list that keeps every group
 * open. When the "bean" extra supplied a period, the screen requests only that activity's records
 * through RaffleSummaryCallback; otherwise it requests all periods and shows them itself. After a
 * successful load, showRecords builds the adapter on the first call and refills the same group
 * list on later calls. An EventBus event can trigger a reload, and registration spans onCreate to
 * onDestroy.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.net.ApiException;
import app.net.CommonUtils;
import app.dialog.DebugLog;
import app.favour.raffle.ui.RaffleSummaryCallback;
import app.order.model.ActivityInfo2;
import app.order.model.MessageEvent;
import app.order.model.RaffleGroup;
import app.activity.ListDataHandler;
import app.activity.WishCallback;
import app.activity.ResponseCallback2;
import app.activity.ConfigSingleton;
import app.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 中奖汇总
 */
@Route(path = "/favour/raffle/summarizing")
public class RaffleSummarizingActivity extends BaseActivity {
    @BindView(R.id.expandable_list_view)
    public ExpandableListView expandableListView;

    public RaffleRecodeAdapter adapter;
    /**
     * Filled from the intent's "bean" extra; null chooses the all-periods title and request.
     */
    @Autowired(name = "bean")
    public ActivityInfo2 raffleInfo;

    @Override
    public String getTitleExtra() {
        return raffleInfo == null ? "中奖汇总" : "本期中奖纪录";
    }

    @Override
    public void onInitConfig() {
        promptEnabled=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raffle_summarizing);
        // Registered here and unregistered in onDestroy, so refresh events stop once the screen is
        // gone.
        EventBus.getDefault().register(this);
        // The loading state is shown before each request; the callbacks replace it with content, a
        // prompt or a retry state.
        showLoading();
        requestRecords();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefresh(MessageEvent event) {
        // Only event code 8 reloads the records this screen opened with.
        if (event.getCode() == 8) {
            showLoading();
            requestRecords();
        }
    }

    /**
     * The single period's records when the screen opened for one period, else the all-periods
     * list.
     */
    public final void requestRecords() {
        if (raffleInfo != null) {
            if (raffleInfo != null) {
                ConfigSingleton config = ConfigSingleton.getInstance();
                String activityId = raffleInfo.getActivityId();
                // A missing activity id falls back to "0", the same id the all-periods request
                // sends.
                if (activityId == null) {
                    activityId = "0";
                }
                // Results for one period are handled by RaffleSummaryCallback wrapped in
                // WishCallback, not by the callback in loadRecords.
                RaffleSummaryCallback summaryCallback = new RaffleSummaryCallback(this, raffleInfo);
                HashMap<String, String> params = new HashMap<>();
                params.put("id", activityId);
                params.put("type", "own");
                ApiClient.getInstance().request("/special/prizedraw/record", params,
                        new WishCallback(config, summaryCallback));
            }
        } else {
            loadRecords();
        }
    }

    public final void loadRecords() {
        ConfigSingleton config = ConfigSingleton.getInstance();
        // Both error paths log the message and switch to the retry state. An empty success shows
        // the empty prompt; a non-empty success finishes refreshing, then fills the list.
        ResponseCallback2<List<RaffleGroup>> callback = new ResponseCallback2<List<RaffleGroup>>() {
            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                DebugLog.error(ApiClient.handleErrorCode(RaffleSummarizingActivity.this.activity, errorCode, errorMsg));
                setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<RaffleGroup> response) {
                if (CommonUtils.isEmpty(response)) {
                    promptLayout.showPrompt("快去试试手气，万一中奖了呢~", R.mipmap.favour_img_raffle_empty, null, null);
                } else {
                    finishRefresh();
                    showRecords(response);
                }
            }

            @Override
            public void onNetErrorResponse(ApiException exception) {
                DebugLog.error(ApiClient.parseError(RaffleSummarizingActivity.this.activity, exception));
                setLoadErrorRetry();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // Id "0" with type "own" asks for the records of every period.
        params.put("id", "0");
        params.put("type", "own");
        ApiClient.getInstance().request("/special/prizedraw/record", params, new ListDataHandler(config, callback));
    }

    public void showRecords(List<RaffleGroup> response) {
        // An empty response leaves the current adapter and list untouched.
        if (CommonUtils.isEmpty(response)) {
            return;
        }
        if (adapter == null) {
            // On the first call the adapter holds the response list itself, so later calls may
            // receive that same list.
            adapter = new RaffleRecodeAdapter(this, response);
            expandableListView.setAdapter(adapter);
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
                    // Returning true marks the click as handled, so the list's own expand/collapse
                    // does not run and groups stay open.
                    return true;
                }
            });
        } else if (response != null) {
            // Replace the adapter's data with the new records
            List<RaffleGroup> groups = adapter.groups;
            // The same list only needs a notify; clearing it first would wipe the data about to be
            // copied back.
            if (response == groups) {
                adapter.notifyDataSetChanged();
            } else {
                if (groups == null) {
                    adapter.groups = new ArrayList<>();
                } else {
                    groups.clear();
                }
                adapter.groups.addAll(response);
                adapter.notifyDataSetChanged();
            }
        }
        // Every group is expanded again after each load, because new groups start collapsed.
        for (int i = 0; i < response.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }
}
