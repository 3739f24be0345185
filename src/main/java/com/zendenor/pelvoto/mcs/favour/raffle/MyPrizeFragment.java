/*
 * Shows one tab of prizes, filtered by the WishDeliveryStatus passed in newInstance's arguments.
 * Pages load through a RafflePrizePresenter that gets this fragment as its WishFetchHandler.
 * initViews reads the status and wires the refresh layout, list and adapter. It then creates the
 * presenter and starts the first load, so presenter is null until then. The fragment listens on
 * EventBus from initViews to onDestroy and reloads from page 0 on a MessageEvent with code 8. A
 * result for request 100 with result code 1 passes the returned address to the VerifyCodeDialog.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.favour.ui.VerifyCodeDialog;
import app.wish.contract.WishBaseContract;
import app.wish.contract.WishDeliveryStatus;
import app.wish.contract.WishFetchHandler;
import app.favour.presenter.RafflePrizePresenter;
import app.favour.raffle.ui.PrizeAdapterListener;
import app.order.model.AddressBean;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class MyPrizeFragment extends BaseFragment implements WishFetchHandler {

    @BindView(R.id.refresh)
    public RefreshLayoutForRecycleView refreshView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Null if the fragment was created without arguments; it is then passed to statusToCode as it
     * is.
     */
    public WishDeliveryStatus status;
    public MyPrizeAdapter adapter;
    /**
     * Declared as the contract type, but every use casts it to RafflePrizePresenter.
     */
    public WishBaseContract presenter;

    public static MyPrizeFragment newInstance(WishDeliveryStatus status) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle rather than only in a field, so the status survives the
        // system recreating the fragment.
        args.putSerializable("status", status);
        MyPrizeFragment fragment = new MyPrizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * MyPrizeAdapter calls contextOf for the receive dialog; hostContextOf returns the same field.
     */
    public static Context contextOf(MyPrizeFragment fragment) {
        return fragment.context;
    }

    public static Context hostContextOf(MyPrizeFragment fragment) {
        return fragment.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_prize;
    }

    @Override
    public void initData() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshDisabled = true;
    }

    @Override
    public void initViews(View view) {
        // Registered here and unregistered in onDestroy, so a claim (event 8) reloads the tab.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = (WishDeliveryStatus) bundle.getSerializable("status");
        }
        setRefreshLayout(refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final int space = toDp(14);
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));
        adapter = new MyPrizeAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshView.setLoadingMsg(new String[]{"", ""});
        // The lambda reads presenter when it fires, not now, so assigning the presenter a few
        // lines below is enough.
        refreshView.setOnPagingLoadUpListener(() -> ((RafflePrizePresenter) presenter).reloadRecords());

        // 数据监听
        adapter.listener = new PrizeAdapterListener(this);
        // 数据发起和回调
        presenter = new RafflePrizePresenter(this);
        // The first load turns the status into a code with statusToCode; loadData repeats this
        // after resetting the page index.
        showLoading();
        ((RafflePrizePresenter) presenter).loadRecords(((RafflePrizePresenter) presenter).statusToCode(status));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 1 is handled, and a null Intent is skipped. The
        // address goes to the dialog reached through getInstance, the same accessor MyPrizeAdapter
        // uses to open it.
        if (requestCode == 100 && resultCode == 1) {
            if (data != null) {
                AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
                VerifyCodeDialog.getInstance().showAddress(bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initViews; without it, EventBus would keep its reference
        // and go on delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event; codes
     * other than 8 are ignored.
     */
    @Subscribe
    public void onRefresh(MessageEvent event) {
        if (event.getCode() == 8) {
            showLoading();
            loadData();
        }
    }

    /**
     * Sets pageIndex to 0 before loading, so a refresh starts again from the first page instead of
     * continuing where paging stopped.
     */
    @Override
    public void loadData() {
        ((RafflePrizePresenter) presenter).pageIndex = 0;
        ((RafflePrizePresenter) presenter).loadRecords(((RafflePrizePresenter) presenter).statusToCode(status));
    }
}
