/*
 * Lists the members the user invited. InviteDetailPresenter loads the pages, and this screen only
 * resets it and sets up the list and paging.
 */
package com.zendenor.pelvoto.mcs.my.invite;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.RefreshListActivity;

import app.mall.presenter.InviteDetailPresenter;
import app.operation.TicketListCallback;
import app.operation.VoucherCallback;

import java.util.ArrayList;

/**
 * 邀请明细: the members the user invited, ten a page.
 */
@Route(path = "/my/invite/detail")
public class InviteDetailActivity extends RefreshListActivity implements VoucherCallback {
    public RefreshLayoutForRecycleView refreshView;
    public InviteDetailAdapter adapter;

    public TicketListCallback presenter;

    @Override
    public String getTitleExtra() {
        return "邀请明细";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class builds the list layout and recyclerView; the refresh layout it returns is
        // the one used for paging.
        refreshView = setListContentView(R.layout.activity_invite_detail);
        adapter = new InviteDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        presenter = new InviteDetailPresenter(this);
        // Paging up asks the presenter's refresh() for more entries; onReload alone sets the page
        // back to 0 first.
        refreshView.setOnPagingLoadUpListener(() -> ((InviteDetailPresenter) presenter).refresh());
        showLoading();
        // Loads the first page, and also runs when the base class asks for a reload.
        onReload();
    }

    /**
     * Starts again at the first page.
     */
    @Override
    public void onReload() {
        ((InviteDetailPresenter) presenter).pageNum = 0;
        ((InviteDetailPresenter) presenter).loadInviteLog();
    }
}
