/*
 * Builds the object graph for PayOrderActivity. The builder collects the pay-order view and the
 * AppComponent, the constructor wires a chain of providers from view and model up to the
 * presenter, and inject hands the activity its presenter and UI-thread observable. Each
 * DoubleCheck-wrapped provider creates its object on the first get and returns that same object
 * afterwards, so one component instance yields a single model and presenter however often inject
 * runs.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.PayOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvidePayOrderPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel_Factory;
import com.zendenor.pelvoto.mcs.ui.order.presenter.PayOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.PayOrderPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayOrderComponent implements PayOrderComponent {
  private Provider<OrderContract.PayOrderView> provideViewProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> provideModelProvider;

  private Provider<PayOrderPresenter> payOrderPresenterProvider;

  private Provider<OrderContract.PayOrderPresenter> providePayOrderPresenterProvider;

  /**
   * Kept after construction because uiThreadObs is read from it on every injection rather than
   * cached in a provider.
   */
  private final AppComponent appComponent;

  private DaggerPayOrderComponent(OrderModule orderModuleParam, AppComponent appComponentParam,
      OrderContract.PayOrderView payOrderViewParam) {
    this.appComponent = appComponentParam;
    initialize(orderModuleParam, appComponentParam, payOrderViewParam);
  }

  public static PayOrderComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OrderModule orderModuleParam,
      final AppComponent appComponentParam,
      final OrderContract.PayOrderView payOrderViewParam) {
    // The view passed to the builder is served as is; it is already a single object, so it needs
    // no caching wrapper.
    this.provideViewProvider = InstanceFactory.create(payOrderViewParam);
    // Order matters: each factory captures the provider fields assigned above it, so moving a line
    // earlier would hand a factory a null provider.
    this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create());
    this.provideModelProvider = DoubleCheck.provider(OrderModule_ProvideModelFactory.create(orderModuleParam, orderModelProvider));
    this.payOrderPresenterProvider = DoubleCheck.provider(PayOrderPresenter_Factory.create(provideViewProvider, provideModelProvider));
    // The activity gets the presenter through OrderModule's provider method, which receives the
    // cached PayOrderPresenter and yields the contract-typed presenter.
    this.providePayOrderPresenterProvider = DoubleCheck.provider(OrderModule_ProvidePayOrderPresenterFactory.create(orderModuleParam, payOrderPresenterProvider));
  }

  @Override
  public void inject(PayOrderActivity activity) {
    injectPayOrderActivity(activity);
  }

  private PayOrderActivity injectPayOrderActivity(PayOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, providePayOrderPresenterProvider.get());
    // A null from AppComponent.uiThreadObs fails here with a NullPointerException carrying this
    // message instead of leaving the activity field null.
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements PayOrderComponent.Builder {
    private AppComponent appComponent;

    private OrderModule orderModule;

    private OrderContract.PayOrderView provideView;

    @Override
    public Builder provideView(OrderContract.PayOrderView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PayOrderComponent build() {
      // This builder has no module setter, so this branch always runs and a default OrderModule is
      // made.
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      // A missing AppComponent or view makes build throw IllegalStateException naming the class;
      // the setters already reject null arguments.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, OrderContract.PayOrderView.class);
      return new DaggerPayOrderComponent(orderModule, appComponent, provideView);
    }
  }
}
