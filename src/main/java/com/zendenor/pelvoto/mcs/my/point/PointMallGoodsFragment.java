/*
 * Shows one category's goods in a two-column grid, fetched page by page through
 * GoodsListPresenter. newInstance stores the category id in the arguments; initData reads it back
 * and creates the presenter, and initViews builds the list and starts the first load. Both sort
 * toggles share one PointMallSortClickListener, and loadData sends the current sortFlag,
 * categoryId and sortOrder to the presenter from page 0.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.decor.SpacingItemDecoration;
import app.mall.presenter.GoodsListPresenter;
import app.net.CommonUtils;
import app.operation.LogisticsListCallback;
import app.operation.ReviewListCallback;
import app.point.list.PointMallSortClickListener;
import app.ui.BaseFragment;

import java.util.ArrayList;

/**
 * The goods of one point-mall category, paged, sorted by points and optionally only those in
 * stock.
 */
public class PointMallGoodsFragment extends BaseFragment implements ReviewListCallback {
    public CheckedTextView pointTv;
    public CheckedTextView stockTv;
    public RefreshLayoutForRecycleView refreshView;
    public RecyclerView recyclerView;

    public MallGoodsAdapter adapter;
    public LogisticsListCallback presenter;

    public String categoryId;
    /**
     * "desc" or "asc", sent as is_integral.
     */
    public String sortOrder = "desc";
    /**
     * Only goods in stock when true.
     */
    public boolean sortFlag;

    /**
     * Use this instead of the constructor so the category id stays in the arguments when the
     * system recreates the fragment.
     */
    public static PointMallGoodsFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        PointMallGoodsFragment fragment = new PointMallGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The fragment brings its own paging refresh layout, so the base class only adds the
        // prompt layout.
        refreshEnabled = true;
        refreshDisabled = true;
        // Without arguments categoryId is null and is passed to the presenter as such.
        categoryId = getArguments() == null ? null : getArguments().getString("id");
        presenter = new GoodsListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_mall_goods;
    }

    @Override
    public void initViews(View view) {
        pointTv = view.findViewById(R.id.point_sort_tv);
        stockTv = view.findViewById(R.id.stock_sort_tv);
        refreshView = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The points sort starts checked, as the default sortOrder already orders by points.
        pointTv.setChecked(true);
        setRefreshLayout(refreshView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(context, 10.0F)));
        adapter = new MallGoodsAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Reaching the bottom of the grid calls the presenter's refresh.
        refreshView.setOnPagingLoadUpListener(() -> ((GoodsListPresenter) presenter).refresh());
        PointMallSortClickListener sortClickListener = new PointMallSortClickListener(this);
        pointTv.setOnClickListener(sortClickListener);
        stockTv.setOnClickListener(sortClickListener);
        showLoading();
        loadData();
    }

    /**
     * Starts again at the first page with the current sort; the sort toggles wait until it answers.
     */
    @Override
    public void loadData() {
        pointTv.setEnabled(false);
        stockTv.setEnabled(false);
        GoodsListPresenter listPresenter = (GoodsListPresenter) presenter;
        // pageNum goes back to 0 so a new sort replaces the list instead of continuing the old
        // paging.
        listPresenter.pageNum = 0;
        listPresenter.loadGoods(sortFlag, categoryId, sortOrder);
    }

    public void showEmpty() {
        // promptLayout may be null, so the empty state is set only when it exists.
        if (promptLayout != null) {
            promptLayout.showEmpty();
        }
    }
}
