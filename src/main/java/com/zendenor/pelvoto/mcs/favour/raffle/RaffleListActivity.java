/*
 * Shows raffle activities in a pull-to-refresh list driven by RaffleListPresenter. On create it
 * hands its bound refresh view to the base as refreshLayout, shows loading and asks the presenter
 * for the first raffles. onReload sets the presenter's pageIndex to 0 before reloading, whereas
 * onLoadMore reloads with pageIndex left unchanged. An empty result stops the refresh indicator
 * and shows the empty prompt.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.favour.presenter.RaffleListPresenter;
import app.ui.ActivityRefreshListener;
import app.wish.contract.WishDataSource;
import app.wish.contract.WishUpdateListener;

/**
 * 描述：抽奖活动列表，十条一页，上拉加载更多
 */
@Route(path = "/favour/raffle/list")
public class RaffleListActivity extends BaseActivity implements WishUpdateListener {

    @BindView(R.id.refreshView)
    public RefreshLayoutForRecycleView refreshView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public RaffleListAdapter adapter;
    public WishDataSource presenter;

    @Override
    public String getTitleExtra() {
        return "抽奖活动";
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raffle_list);
        refreshView.setLoadingMsg(new String[]{"", ""});
        // Assigned after setContentView, once the view is bound, so the base activity's
        // refreshLayout is this view.
        refreshLayout = refreshView;
        // Pull-to-refresh goes through ActivityRefreshListener, which is given this activity.
        refreshView.setOnRefreshListener(new ActivityRefreshListener(this));
        presenter = new RaffleListPresenter(this);
        showLoading();
        ((RaffleListPresenter) presenter).loadRaffles();
    }

    /**
     * Pull to refresh and the retry prompt start again from the first page.
     */
    @Override
    public void onReload() {
        ((RaffleListPresenter) presenter).pageIndex = 0;
        ((RaffleListPresenter) presenter).reloadRaffles();
    }

    /**
     * Unlike onReload, this leaves pageIndex unchanged, so the presenter reloads with its current
     * page index.
     */
    public void onLoadMore() {
        ((RaffleListPresenter) presenter).reloadRaffles();
    }

    public void showEmpty() {
        // Stops the refresh indicator before the empty prompt, so a pull-to-refresh that returns
        // nothing stops spinning.
        refreshView.setRefreshing(false);
        promptLayout.showEmpty();
    }
}
