/*
 * Assembles and injects the two things an OrderDetailActivity receives here: its presenter and the
 * UI-thread observable. The builder takes the activity's view and the AppComponent, and build
 * creates the component. initialize chains providers so that OrderModel and the module yield the
 * model, and the view and model yield the presenter. Each provider except the view's is wrapped in
 * DoubleCheck, so one component creates at most one model and presenter, on first use. No adapter
 * is made or injected for this activity.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.OrderDetailActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideOrderDetailPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel_Factory;
import com.zendenor.pelvoto.mcs.ui.order.presenter.OrderDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.OrderDetailPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Returns the view instance given to the builder on every call.
   */
  private Provider<OrderContract.OrderDetailView> provideViewProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> provideModelProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private Provider<OrderContract.OrderDetailPresenter> provideOrderDetailPresenterProvider;

  /**
   * Kept so inject can fetch the UI-thread observable from it each time.
   */
  private final AppComponent appComponent;

  private DaggerOrderDetailComponent(
      OrderModule orderModuleParam,
      AppComponent appComponentParam,
      OrderContract.OrderDetailView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(orderModuleParam, appComponentParam, provideViewParam);
  }

  public static OrderDetailComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderModule orderModuleParam,
      final AppComponent appComponentParam,
      final OrderContract.OrderDetailView provideViewParam) {
    // Providers are created in dependency order; each factory takes providers assigned on earlier
    // lines, which would still be null if the lines were swapped.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(OrderModule_ProvideModelFactory.create(orderModuleParam, orderModelProvider));
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(OrderDetailPresenter_Factory.create(provideViewProvider, provideModelProvider));
    // The module's provide method receives the memoized presenter provider, so every request from
    // this component yields the same presenter.
    this.provideOrderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderModule_ProvideOrderDetailPresenterFactory.create(
                orderModuleParam, orderDetailPresenterProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // A second inject through the same component gives the new activity the presenter the first
    // one got.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideOrderDetailPresenterProvider.get());
    // Throws NullPointerException with this message if the AppComponent returns null.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Has no module setter, so build always creates its own default OrderModule.
   */
  private static final class Builder implements OrderDetailComponent.Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private OrderContract.OrderDetailView provideView;

    @Override
    public Builder provideView(OrderContract.OrderDetailView view) {
      // Null is rejected at the setter instead of at build.
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrderDetailComponent build() {
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      // Each check throws if that input was never set, naming its class; the module is exempt
      // since a default was just created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, OrderContract.OrderDetailView.class);
      return new DaggerOrderDetailComponent(orderModule, appComponent, provideView);
    }
  }
}
