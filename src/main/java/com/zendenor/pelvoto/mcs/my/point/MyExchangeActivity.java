/*
 * Lists the user's own point exchanges with pull-to-refresh and paging. onInitConfig turns on the
 * base class's prompt and refresh flags, and onCreate wires the refresh layout, list, adapter and
 * an ExchangeListPresenter. Every resume resets the presenter to page 0 and requests again, and
 * scrolling to the end asks it for the next page.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.dialog.DebugLog;
import app.ui.ActivityRefreshListener;
import app.decor.SpacingItemDecoration;
import app.operation.CollectItemCallback;
import app.operation.MessageDetailCallback;
import app.mall.presenter.ExchangeListPresenter;

import java.util.ArrayList;

/**
 * desc: 积分兑换-我的兑换
 */
@Route(path = "/my/points/my_exchange")
public class MyExchangeActivity extends BaseActivity implements MessageDetailCallback {

    @BindView(R.id.refresh_view)
    public RefreshLayoutForRecycleView refreshView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public PointMyExchangeAdapter adapter;

    public CollectItemCallback presenter;

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exchange);

        if (refreshView == null) {
            DebugLog.error("未配置刷新isRefresh为true，refreshLayout is null");
        } else {
            // Stores the bound view in the inherited refreshLayout field and routes
            // pull-to-refresh through ActivityRefreshListener.
            refreshLayout = refreshView;
            refreshView.setOnRefreshListener(new ActivityRefreshListener(this));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 10.0F)));

        adapter = new PointMyExchangeAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The lambda reads presenter only when paging fires, which comes after the assignment on
        // the next line.
        refreshView.setOnPagingLoadUpListener(() -> ((ExchangeListPresenter) presenter).loadMore());

        presenter = new ExchangeListPresenter(this);

        // Only shows the loading state; the first request is sent by onResume, which follows
        // onCreate.
        showLoading();
    }

    @Override
    public String getTitleExtra() {
        return "我的兑换";
    }

    @Override
    public void onReload() {
        ((ExchangeListPresenter) presenter).page = 0;
        ((ExchangeListPresenter) presenter).requestPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from another screen reloads the
        // list from page 0.
        onReload();
    }
}
