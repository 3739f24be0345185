package com.zendenor.pelvoto.mcs.my.invite;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.mall.presenter.InviteDetailPresenter;
import app.operation.TicketListCallback;
import app.operation.VoucherCallback;

import java.util.ArrayList;

/**
 * 邀请明细: the members the user invited, ten a page.
 */
@Route(path = "/my/invite/detail")
public class InviteDetailActivity extends BaseActivity implements VoucherCallback {
    public RefreshLayoutForRecycleView refreshLayout12;
    public RecyclerView recyclerView;
    public InviteDetailAdapter adapter;

    public TicketListCallback presenter;

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshAttached = true;
    }

    @Override
    public String getTitleExtra() {
        return "邀请明细";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detail);
        refreshLayout12 = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = refreshLayout12;
        refreshLayout12.setOnRefreshListener(() -> {
            refreshing = true;
            onReload();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        presenter = new InviteDetailPresenter(this);
        refreshLayout12.setOnPagingLoadUpListener(() -> ((InviteDetailPresenter) presenter).refresh());
        showLoading();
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
