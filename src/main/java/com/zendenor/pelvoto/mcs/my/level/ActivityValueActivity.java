/*
 * Active-value history screen. onCreate sets up a list with an empty adapter and calls onReload,
 * which requests /active/record. The response listener is given this activity, and showValueList
 * either fills the adapter or shows the empty prompt.
 */
package com.zendenor.pelvoto.mcs.my.level;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.DefaultRepository;
import app.activity.ProductDetailCallback;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.UsageRecord;
import app.ui.level.ActivityValueResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活跃值明细: every change of the member's active value, newest first; pull down to refresh.
 */
@Route(path = "/my/level/activity_value")
public class ActivityValueActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ActivityValueAdapter adapter;

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "活跃值明细";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_value);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        adapter = new ActivityValueAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        showLoading();
        // The first load and every reload share one request path.
        onReload();
    }

    @Override
    public void onReload() {
        ApiClient.getInstance().get("/active/record", null,
                new ProductDetailCallback(DefaultRepository.getInstance(), new ActivityValueResponseListener(this)));
    }

    /**
     * An empty or missing list shows the empty prompt.
     */
    public void showValueList(List<UsageRecord> list) {
        if (CommonUtils.isEmpty(list)) {
            promptLayout.showEmpty();
        } else {
            // An empty response does not clear the adapter, so rows from an earlier load stay in
            // it.
            adapter.setData(list);
        }
    }
}
