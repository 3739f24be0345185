/*
 * Lists the member's messages in a paged recycler view driven by MessageListPresenter. The
 * presenter calls back setData for a first page, appendData for later pages, showEmptyView when
 * there is nothing and hideEmptyView at the end, while reaching the bottom asks it for the next
 * page. A tap on a row opens the detail route with the message's id and detail id, and a code-14
 * MessageEvent from the event bus reloads from page 0.
 */
package com.zendenor.pelvoto.mcs.my.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.RefreshListActivity;
import com.zendenor.pelvoto.mcs.my.message.adapter.MessageAdapter;

import app.core.component.MessageListPresenterContract;
import app.core.component.MessageListView;
import app.decor.SpacingItemDecoration;
import app.message.presenter.MessageListPresenter;
import app.net.CommonUtils;
import app.order.model.MessageEvent;
import app.order.model.MessageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the member's messages, ten a page; a tap opens the message, its delete view removes it.
 */
@Route(path = "/my/message/home")
public class MessageActivity extends RefreshListActivity implements MessageListView {
    public RefreshLayoutForRecycleView refreshView;
    public MessageAdapter adapter;

    public MessageListPresenterContract presenter;

    @Override
    public String getTitleExtra() {
        return "消息中心";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshView = setListContentView(R.layout.activity_message);
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 10.0F)));
        adapter = new MessageAdapter(this, new ArrayList<>());
        // The adapter reports the message id and its detail id; they travel as the "id" and "id2"
        // extras that MessageDetailActivity reads.
        adapter.itemListener = (position, id, detailId) -> ARouter.getInstance().build("/my/message/detail")
                .withString("id", id)
                .withString("id2", detailId)
                .navigation();
        recyclerView.setAdapter(adapter);
        presenter = new MessageListPresenter(this);
        // The field is typed by the contract, so paging calls cast it to MessageListPresenter.
        refreshView.setOnPagingLoadUpListener(() -> ((MessageListPresenter) presenter).loadMore());
        // A message opened in the detail screen (event 14) is read now: the list reloads.
        EventBus.getDefault().register(this);
        showLoading();
        onReload();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate so the bus keeps no reference to a destroyed
        // activity and no reload runs after it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Other event codes are ignored.
        if (event.getCode() == 14) {
            onReload();
        }
    }

    /**
     * Starts again at the first page.
     */
    @Override
    public void onReload() {
        ((MessageListPresenter) presenter).page = 0;
        ((MessageListPresenter) presenter).requestList();
    }

    /**
     * Replaces the whole list, as for a first page; setLoading(false) lets the paging layout ask
     * for more again.
     */
    @Override
    public void setData(List<MessageInfo> data) {
        finishRefresh();
        adapter.setData(data);
        refreshView.setLoading(false);
    }

    /**
     * Adds a later page after the existing rows.
     */
    @Override
    public void appendData(List<MessageInfo> data) {
        refreshView.setLoading(false);
        adapter.addItems(data);
    }

    @Override
    public void showEmptyView() {
        finishRefresh();
        // The list is cleared so old rows do not stay under the empty prompt.
        adapter.setData(new ArrayList<>());
        promptLayout.showEmpty();
    }

    /**
     * Shows the list; a page past the end tells the paging layout that nothing more follows.
     */
    @Override
    public void hideEmptyView() {
        finishRefresh();
        refreshView.finishLoading("已经压蹄了");
    }
}
