/*
 * Lists the member's points records in a vertical RecyclerView. initViews builds the list around
 * an empty adapter, shows loading and calls loadData, which gets /integral/record through
 * ApiClient. The answer reaches this fragment through a PointRecordCallback wrapped in a
 * ProductDetailCallback, and applyList either fills the adapter or shows the empty prompt.
 * initData switches pull-to-refresh on.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.activity.DefaultRepository;
import app.activity.ProductDetailCallback;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.UsageRecord;
import app.point.list.PointRecordCallback;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: every points entry of the member, newest first; pull down to refresh.
 */
public class PointRecodeFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public PointRecordAdapter adapter;

    public static PointRecodeFragment newInstance() {
        return new PointRecodeFragment();
    }

    /**
     * Both static accessors return the same context field of the given fragment.
     */
    public static Context getHostContext(PointRecodeFragment fragment) {
        return fragment.context;
    }

    public static Context getHostContextCopy(PointRecodeFragment fragment) {
        return fragment.context;
    }

    /**
     * An empty or missing list shows the empty prompt.
     */
    public static void applyList(PointRecodeFragment fragment, List<UsageRecord> records) {
        // On the empty branch the adapter is not touched, so any rows it already held stay in it.
        if (CommonUtils.isEmpty(records)) {
            fragment.promptLayout.showEmpty();
        } else {
            fragment.adapter.setData(records);
        }
    }

    @Override
    public void initData() {
        refreshEnabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_recode;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts on an empty list so the RecyclerView has one before the first answer
        // arrives.
        adapter = new PointRecordAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        // initViews calls this for the first load; the request sends no parameters.
        ApiClient.getInstance().get("/integral/record", null,
                new ProductDetailCallback(DefaultRepository.getInstance(), new PointRecordCallback(this)));
    }
}
