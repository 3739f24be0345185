/*
 * One tab of the subscription list, for the status passed in its arguments.
 * PeriodSubscribeListPresenter loads the pages: loadData starts over at page 0, and paging up
 * calls loadMore. The presenter answers through the RankListCallback methods below, which replace
 * the list, append a page, or end the paging.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.decor.SpacingItemDecoration;
import app.mall.presenter.PeriodSubscribeListPresenter;
import app.net.CommonUtils;
import app.operation.CouponExpireFilter;
import app.operation.RankListCallback;
import app.operation.WalletListCallback;
import app.order.model.CycleDeliver;
import app.period.order.PeriodDeliverConfirmListener;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 我的订购: the member's subscriptions of one status (all, running, ended), ten a page.
 */
public class PeriodSubscribeFragment extends BaseFragment implements RankListCallback {
    public RefreshLayoutForRecycleView refreshView;
    public RecyclerView recyclerView;
    public PeriodSubscribeAdapter adapter;

    public WalletListCallback presenter;
    public CouponExpireFilter status;

    /**
     * The status is kept in the fragment's arguments, which the framework restores when it
     * recreates the fragment.
     */
    public static PeriodSubscribeFragment newInstance(CouponExpireFilter status) {
        Bundle args = new Bundle();
        args.putSerializable("status", status);
        PeriodSubscribeFragment fragment = new PeriodSubscribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Context contextOf(PeriodSubscribeFragment fragment) {
        return fragment.context;
    }

    @Override
    public void initData() {
        // The fragment brings its own paging refresh layout, so the base class only adds the
        // prompt layout.
        refreshEnabled = true;
        refreshDisabled = true;
        // Without arguments the tab shows every status.
        status = getArguments() == null ? CouponExpireFilter.ALL : (CouponExpireFilter) getArguments().getSerializable("status");
        presenter = new PeriodSubscribeListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_period_subscribe;
    }

    @Override
    public void initViews(View view) {
        refreshView = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Hands the fragment's own paging layout to the base class; the base class only adds the
        // prompt layout.
        setRefreshLayout(refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(context, 10.0F)));
        adapter = new PeriodSubscribeAdapter(context, new ArrayList<>());
        // Confirm actions on a delivery row go through this listener, which holds the fragment.
        adapter.listener = new PeriodDeliverConfirmListener(this);
        recyclerView.setAdapter(adapter);
        refreshView.setOnPagingLoadUpListener(() -> ((PeriodSubscribeListPresenter) presenter).loadMore());
        showLoading();
        loadData();
    }

    /**
     * Starts again at the first page.
     */
    @Override
    public void loadData() {
        PeriodSubscribeListPresenter listPresenter = (PeriodSubscribeListPresenter) presenter;
        // Setting pageIndex to 0 before loading makes this a full reload rather than the next
        // page.
        listPresenter.pageIndex = 0;
        listPresenter.loadSubscribeList(status);
    }

    @Override
    public void setData(List<CycleDeliver> data) {
        // Replaces the whole list, as a first page or a reload should.
        adapter.setData(data);
    }

    @Override
    public void appendData(List<CycleDeliver> data) {
        // Ends the paging spinner before the new rows are added to those already shown.
        refreshView.setLoading(false);
        adapter.addItems(data);
    }

    @Override
    public void showEmptyView() {
        // An empty result still shows the content state, meaning an empty list, and no separate
        // empty prompt.
        showContent();
    }

    /**
     * A page past the end: nothing more follows.
     */
    @Override
    public void hideEmptyView() {
        refreshView.finishLoading("已经压蹄了");
    }
}
