/*
 * Supplies the order screens' adapters, model and presenters to dagger. Adapters are created
 * lazily and cached in this module's fields, so one module instance hands out a single order-list
 * adapter and a single express adapter however often it is asked. The presenter and model methods
 * just return the injected class under its contract interface type.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.order.adapter.ExpressInfoAdapter;
import com.zendenor.pelvoto.mcs.ui.order.adapter.MyOrderListAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;
import com.zendenor.pelvoto.mcs.ui.order.presenter.ExpressInfoPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.MyOrderListPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.OrderDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.PayOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class OrderModule {
    private MyOrderListAdapter mMyOrderListAdapter;

    private ExpressInfoAdapter mExpressInfoAdapter;

    /**
     * Handed to the order-list adapter when it is built. It stays null when the no-argument
     * constructor is used.
     */
    private GenItemClickListener<Order> orderItemClickListener;

    public OrderModule(GenItemClickListener<Order> orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public OrderModule() {
    }

    @ActivityScope
    @Provides
    public MyOrderListAdapter providerOrderListAdapter(OrderContract.MyOrderListView view) {
        // The adapter is built on the first call only and reused after that. A second call with
        // another view still returns the adapter built from the first view's activity.
        if (mMyOrderListAdapter == null) {
            mMyOrderListAdapter = new MyOrderListAdapter(
                    view.getBaseActivity(),
                    new ArrayList<>(),
                    orderItemClickListener);
        }
        return mMyOrderListAdapter;
    }

    @ActivityScope
    @Provides
    public ExpressInfoAdapter providerExpressAdapter(OrderContract.ExpressInfoView view) {
        // Uses the same lazy caching as the order-list adapter. It starts with an empty list and
        // null as its third argument.
        if (mExpressInfoAdapter == null) {
            mExpressInfoAdapter = new ExpressInfoAdapter(
                    view.getBaseActivity(),
                    new ArrayList<>(),
                    null);
        }
        return mExpressInfoAdapter;
    }

    @ActivityScope
    @Provides
    HeaderAndFooterWrapper provideWrapperAdapter(OrderContract.MyOrderListView view) {
        // Calls the provider method directly rather than taking an injected adapter, so the
        // wrapper wraps the same cached adapter this module hands out elsewhere.
        return new HeaderAndFooterWrapper(providerOrderListAdapter(view));
    }

    @ActivityScope
    @Provides
    public OrderContract.ExpressInfoPresenter provideExpressInfoPresenter(ExpressInfoPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public OrderContract.Model provideModel(OrderModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    public OrderContract.MyOrderListPresenter provideMyOrderListPresenter(MyOrderListPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public OrderContract.OrderDetailPresenter provideOrderDetailPresenter(OrderDetailPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public OrderContract.PayOrderPresenter providePayOrderPresenter(PayOrderPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public OrderContract.SubmitOrderPresenter provideSubmitOrderPresenter(SubmitOrderPresenter presenter) {
        return presenter;
    }

}
