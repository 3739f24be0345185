/*
 * Dagger factory that builds a new SubmitOrderPresenter on each get() from the submit-view and
 * model providers. create wraps the providers, and newSubmitOrderPresenter builds one directly
 * from a given view and model.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitOrderPresenter_Factory implements Factory<SubmitOrderPresenter> {
    private final Provider<OrderContract.SubmitOrderView> rootViewProvider;
    private final Provider<OrderContract.Model> modelProvider;

    public SubmitOrderPresenter_Factory(Provider<OrderContract.SubmitOrderView> rootViewProvider, Provider<OrderContract.Model> modelProvider){
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public SubmitOrderPresenter get() {
        // Each call asks both providers again and returns a new presenter; this factory keeps no
        // instance of its own.
        return new SubmitOrderPresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static SubmitOrderPresenter_Factory create(Provider<OrderContract.SubmitOrderView> rootViewProvider, Provider<OrderContract.Model> modelProvider){
        return new SubmitOrderPresenter_Factory(rootViewProvider, modelProvider);
    }

    public static SubmitOrderPresenter newSubmitOrderPresenter(OrderContract.SubmitOrderView rootView, OrderContract.Model model) {
        return new SubmitOrderPresenter(rootView, model);
    }
}
