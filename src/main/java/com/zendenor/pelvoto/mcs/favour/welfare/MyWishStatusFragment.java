/*
 * Shows one wish status filter as a pull-to-refresh list backed by MyWishAdapter, with
 * WishListPresenter doing the loading. The filter comes from the "status" argument set by
 * newInstanceWithStatus. initViews wires the list, the adapter's listener and the presenter, then
 * loads the first page. Static helpers hand the adapter's callbacks this fragment's context and
 * open the wish detail and logistics routes. An EventBus event with code 7 reloads from page 0,
 * and onDestroy unregisters from EventBus and stops the adapter's countdown timer.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.ui.BaseFragment;
import app.favour.ui.VerifyCodeDialog;
import app.wish.contract.WishActionListener;
import app.wish.contract.WishDialogHandler;
import app.wish.contract.WishStatus;
import app.favour.presenter.WishListPresenter;
import app.order.model.AddressBean;
import app.order.model.MessageEvent;
import app.decor.SpacingItemDecoration;
import app.favour.welfare.ui.WishStatusDialogListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class MyWishStatusFragment extends BaseFragment implements WishDialogHandler {

    /**
     * Null when the fragment was created without arguments; it is passed unchanged to
     * statusToQuery.
     */
    public WishStatus status;

    @BindView(R.id.refresh_view)
    public RefreshLayoutForRecycleView refreshView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public MyWishAdapter adapter;

    /**
     * Declared as WishActionListener but assigned only a WishListPresenter, which every use here
     * casts it to.
     */
    public WishActionListener presenter;

    // Context accessors used by the wish list callbacks.
    public static Context getDeleteContext(MyWishStatusFragment fragment) {
        return fragment.context;
    }

    public static Context getReceiveContext(MyWishStatusFragment fragment) {
        return fragment.context;
    }

    public static Context getHostContext(MyWishStatusFragment fragment) {
        return fragment.context;
    }

    public static Context getShareContext(MyWishStatusFragment fragment) {
        return fragment.context;
    }

    public static MyWishStatusFragment newInstanceWithStatus(WishStatus status) {
        Bundle args = new Bundle();
        // The status travels as a Serializable argument under "status", so it survives fragment
        // recreation; initViews reads it back under the same key.
        args.putSerializable("status", status);
        MyWishStatusFragment fragment = new MyWishStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void openWishDetail(MyWishStatusFragment fragment, String id) {
        ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", id).navigation();
    }

    public static void openLogistics(MyWishStatusFragment fragment, String id) {
        ARouter.getInstance().build("/favour/welfare/wish_logistics").withString("id", id).navigation();
    }

    public static Context getCancelContext(MyWishStatusFragment fragment) {
        return fragment.context;
    }

    @Override
    public void initData() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshDisabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wish_status;
    }

    @Override
    public void initViews(View view) {
        // Registered here and unregistered in onDestroy, so events arrive from view setup until
        // the fragment is destroyed.
        EventBus.getDefault().register(this);
        setRefreshLayout(refreshView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.status = (WishStatus) bundle.getSerializable("status");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(14)));
        adapter = new MyWishAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        refreshView.setLoadingMsg(new String[]{"", ""});
        // The lambda reads presenter only when paging is triggered, so assigning presenter two
        // lines later is in time.
        refreshView.setOnPagingLoadUpListener(() -> ((WishListPresenter) presenter).reloadWishes());
        adapter.listener = new WishStatusDialogListener(this);
        presenter = new WishListPresenter(this);
        showLoading();
        WishListPresenter listPresenter = (WishListPresenter) presenter;
        listPresenter.loadWishes(listPresenter.statusToQuery(status));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 1 and a non-null intent is handled. The returned
        // address goes to the shared VerifyCodeDialog that was opened for a receive.
        if (requestCode == 100 && resultCode == 1 && data != null) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
            VerifyCodeDialog.getInstance().showAddress(bean);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops the once-a-second countdown ticks for this list.
        if (adapter != null && adapter.timer != null)
            adapter.timer.cancel();
        super.onDestroy();
    }

    @Subscribe
    public void onRefresh(MessageEvent event) {
        // Any other event code is ignored.
        if (event.getCode() == 7) {
            showLoading();
            loadData();
        }
    }

    @Override
    public void loadData() {
        WishListPresenter listPresenter = (WishListPresenter) presenter;
        // Resetting pageIndex makes the reload start from the first page instead of continuing to
        // page.
        listPresenter.pageIndex = 0;
        listPresenter.loadWishes(listPresenter.statusToQuery(status));
    }

}
