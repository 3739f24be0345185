/*
 * Dagger factory that builds a new PayOrderPresenter on each get() from the view and model
 * providers. create wraps the two providers, and newPayOrderPresenter builds one from instances
 * already in hand.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayOrderPresenter_Factory implements Factory<PayOrderPresenter> {
    private final Provider<OrderContract.PayOrderView> rootViewProvider;
    private final Provider<OrderContract.Model> modelProvider;

    public PayOrderPresenter_Factory(Provider<OrderContract.PayOrderView> rootViewProvider, Provider<OrderContract.Model> modelProvider){
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public PayOrderPresenter get() {
        // Each call asks both providers again and builds a fresh presenter; nothing is cached
        // here.
        return new PayOrderPresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static PayOrderPresenter_Factory create(Provider<OrderContract.PayOrderView> rootViewProvider, Provider<OrderContract.Model> modelProvider){
        return new PayOrderPresenter_Factory(rootViewProvider, modelProvider);
    }

    public static PayOrderPresenter newPayOrderPresenter(OrderContract.PayOrderView rootView, OrderContract.Model model) {
        return new PayOrderPresenter(rootView, model);
    }
}
