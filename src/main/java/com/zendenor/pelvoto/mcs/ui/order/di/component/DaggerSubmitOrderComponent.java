/*
 * Wires the object graph for SubmitOrderActivity: the builder takes the submit-order view and the
 * AppComponent, initialize chains providers from view and model to the presenter, and inject sets
 * the activity's presenter and UI-thread observable. Providers wrapped in DoubleCheck build their
 * object once per component and then return it, so repeated injections from the same component
 * share one model and one presenter, while a new component builds fresh ones.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.SubmitOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideSubmitOrderPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel_Factory;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmitOrderComponent implements SubmitOrderComponent {
  private Provider<OrderContract.SubmitOrderView> provideViewProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> provideModelProvider;

  private Provider<SubmitOrderPresenter> submitOrderPresenterProvider;

  private Provider<OrderContract.SubmitOrderPresenter> provideSubmitOrderPresenterProvider;

  /**
   * Held as a field because each injection asks it again for uiThreadObs instead of caching that
   * value.
   */
  private final AppComponent appComponent;

  private DaggerSubmitOrderComponent(OrderModule orderModuleParam, AppComponent appComponentParam,
      OrderContract.SubmitOrderView submitOrderViewParam) {
    this.appComponent = appComponentParam;
    initialize(orderModuleParam, appComponentParam, submitOrderViewParam);
  }

  public static SubmitOrderComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OrderModule orderModuleParam,
      final AppComponent appComponentParam,
      final OrderContract.SubmitOrderView submitOrderViewParam) {
    // The bound view is returned unchanged on every get, which is why it has no DoubleCheck
    // wrapper.
    this.provideViewProvider = InstanceFactory.create(submitOrderViewParam);
    // Each later factory takes provider fields assigned on earlier lines, so these assignments
    // must stay in this order or a factory would capture null.
    this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create());
    this.provideModelProvider = DoubleCheck.provider(OrderModule_ProvideModelFactory.create(orderModuleParam, orderModelProvider));
    this.submitOrderPresenterProvider = DoubleCheck.provider(SubmitOrderPresenter_Factory.create(provideViewProvider, provideModelProvider));
    // The cached SubmitOrderPresenter passes through OrderModule's provider method, which yields
    // the contract-typed presenter the activity receives.
    this.provideSubmitOrderPresenterProvider = DoubleCheck.provider(OrderModule_ProvideSubmitOrderPresenterFactory.create(orderModuleParam, submitOrderPresenterProvider));
  }

  @Override
  public void inject(SubmitOrderActivity activity) {
    injectSubmitOrderActivity(activity);
  }

  private SubmitOrderActivity injectSubmitOrderActivity(SubmitOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, provideSubmitOrderPresenterProvider.get());
    // If AppComponent.uiThreadObs returns null, injection stops here with a NullPointerException
    // and this message.
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements SubmitOrderComponent.Builder {
    private AppComponent appComponent;

    private OrderModule orderModule;

    private OrderContract.SubmitOrderView provideView;

    @Override
    public Builder provideView(OrderContract.SubmitOrderView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SubmitOrderComponent build() {
      // No module setter exists on this builder, so a default OrderModule is always created here.
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      // build throws IllegalStateException naming the class when either required value was never
      // set; null values are already refused by the setters.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, OrderContract.SubmitOrderView.class);
      return new DaggerSubmitOrderComponent(orderModule, appComponent, provideView);
    }
  }
}
