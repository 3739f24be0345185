/*
 * Fragment that loads a list and a count through EntityActivityPresenter. It refreshes the count
 * on resume and after a matching EventBus message. initViews registers with EventBus, which
 * onDestroy pairs with an unregister. Each fetch casts the presenter to EntityActivityPresenter
 * and its model to CartService2, so both must be those types.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.BaseFragment;
import app.net.CommonUtils;
import com.zendenor.pelvoto.mcs.R;
import app.handler.marker.GoodsMarkerE;
import app.handler.marker.GoodsMarkerF;
import app.card.presenter.EntityActivityPresenter;
import app.card.presenter.EntityCountCallback;
import app.card.presenter.EntityListCallback;
import app.activity.CartService2;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 实体卡提货
 */
public class SendEntityCardFragment extends BaseFragment implements GoodsMarkerF {

    @BindView(R.id.rv_list)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_num)
    public TextView numTv;

    public GoodsMarkerE presenter;

    public static SendEntityCardFragment newInstance() {
        Bundle args = new Bundle();
        SendEntityCardFragment fragment = new SendEntityCardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_entity_card;
    }

    @Override
    public void initData() {
        promptEnabled = true;
    }

    @Override
    public void initViews(View view) {
        EventBus.getDefault().register(this);

        // The presenter is created with this fragment as its view before the first list request.
        presenter = new EntityActivityPresenter(this);
        EntityActivityPresenter activityPresenter = (EntityActivityPresenter) presenter;
        ((CartService2) activityPresenter.model).getList(3, new EntityListCallback(activityPresenter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The count is fetched only for a logged-in user. The callback is given the presenter, so
        // the result goes back through it.
        if (CommonUtils.isLoggedIn(context)) {
            EntityActivityPresenter activityPresenter = (EntityActivityPresenter) presenter;
            ((CartService2) activityPresenter.model).getCount(new EntityCountCallback(activityPresenter));
        }
    }

    @Subscribe
    public void loginRefresh(MessageEvent event) {
        // Refetches the count only for event code 1 with a non-empty message; all other events are
        // ignored.
        if (event.getCode() == 1 && CommonUtils.isNotEmpty(event.getMsg())) {
            EntityActivityPresenter activityPresenter = (EntityActivityPresenter) presenter;
            ((CartService2) activityPresenter.model).getCount(new EntityCountCallback(activityPresenter));
        }
    }
}
