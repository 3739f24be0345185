/*
 * Shows the user's collected goods as a paged vertical list. onCreate creates a
 * CollectListPresenter with this activity as its view, sets up the adapter and the load-up
 * listener, shows loading and asks for the first page. The presenter answers through the
 * CollectListView methods: setData replaces the rows, appendData adds a page, and showEmptyView
 * and hideEmptyView update the prompt and refresh layouts. Reload and paging both reach the
 * presenter by casting the presenter field to CollectListPresenter.
 */
package com.zendenor.pelvoto.mcs.my.collect;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.collect.adapter.CollectListAdapter;

import app.collect.contract.CollectListView;
import app.collect.contract.CollectView;
import app.collect.presenter.CollectListPresenter;
import app.decor.SpacingItemDecoration;
import app.net.CommonUtils;
import app.order.model.ActivityGoods;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/collect/home")
public class MyCollectActivity extends BaseActivity implements CollectListView {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Same object as the inherited refreshLayout, cast once in onCreate so paging can use the
     * methods of this specific type.
     */
    public RefreshLayoutForRecycleView recyclerRefreshLayout;
    public CollectView presenter;

    public CollectListAdapter collectAdapter;

    @Override
    public void onInitConfig() {
        //基础设置
        promptEnabled = true;
        refreshEnabled = true;
        recyclerRefresh = true;
    }

    @Override
    public String getTitleExtra() {
        return "\u6211\u7684\u6536\u85cf";
    }

    /**
     * Sets the presenter's page index back to 0 before calling loadPage, so paging restarts from
     * that index.
     */
    @Override
    public void onReload() {
        ((CollectListPresenter) presenter).pageIndex = 0;
        ((CollectListPresenter) presenter).loadPage();
    }

    @Override
    public void setData(List<ActivityGoods> list) {
        collectAdapter.setData(list);
    }

    @Override
    public void showEmptyView() {
        promptLayout.showEmpty();
    }

    @Override
    public void hideEmptyView() {
        recyclerRefreshLayout.finishLoading("\u5df2\u7ecf\u538b\u8e44\u4e86");
    }

    /**
     * Clears the refresh layout's loading state, then adds the page through addItems instead of
     * replacing the rows as setData does.
     */
    @Override
    public void appendData(List<ActivityGoods> list) {
        recyclerRefreshLayout.setLoading(false);
        collectAdapter.addItems(list);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // The cast throws ClassCastException if the inherited refreshLayout is not a
        // RefreshLayoutForRecycleView. It must run before the paging listener is set below, which
        // uses its result.
        recyclerRefreshLayout = (RefreshLayoutForRecycleView) refreshLayout;
        presenter = new CollectListPresenter(this);
        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 14.0F)));
        collectAdapter = new CollectListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(collectAdapter);
        // Each load-up gesture on the refresh layout asks the presenter for the next page.
        recyclerRefreshLayout.setOnPagingLoadUpListener(() -> ((CollectListPresenter) presenter).loadNextPage());
        showLoading();
        ((CollectListPresenter) presenter).loadPage();
    }
}
