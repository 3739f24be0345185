/*
 * Assembles the objects a MyOrderListActivity needs and injects them into it. The builder takes
 * the activity's view, the AppComponent and, optionally, an OrderModule. initialize chains
 * providers: OrderModel feeds the model, the model and view feed the presenter, and the view alone
 * feeds both the header-and-footer wrapper and the list adapter. Every provider but the view's is
 * wrapped in DoubleCheck, so each component creates at most one of each object, on first request.
 * inject fills the activity's presenter, UI-thread observable, wrapper and adapter, in that order.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.order.MyOrderListActivity;
import com.zendenor.pelvoto.mcs.ui.order.MyOrderListActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.adapter.MyOrderListAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideMyOrderListPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideWrapperAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProviderOrderListAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel_Factory;
import com.zendenor.pelvoto.mcs.ui.order.presenter.MyOrderListPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.MyOrderListPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyOrderListComponent implements MyOrderListComponent {
  /**
   * Returns the same view instance given to the builder each time.
   */
  private Provider<OrderContract.MyOrderListView> provideViewProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> provideModelProvider;

  private Provider<MyOrderListPresenter> myOrderListPresenterProvider;

  private Provider<OrderContract.MyOrderListPresenter> provideMyOrderListPresenterProvider;

  /**
   * Built from the module and view only; this graph does not hand the list adapter to the wrapper.
   */
  private Provider<HeaderAndFooterWrapper> provideWrapperAdapterProvider;

  private Provider<MyOrderListAdapter> providerOrderListAdapterProvider;

  /**
   * Held so inject can ask it for the UI-thread observable each time.
   */
  private final AppComponent appComponent;

  private DaggerMyOrderListComponent(
      OrderModule orderModuleParam,
      AppComponent appComponentParam,
      OrderContract.MyOrderListView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(orderModuleParam, appComponentParam, provideViewParam);
  }

  public static MyOrderListComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderModule orderModuleParam,
      final AppComponent appComponentParam,
      final OrderContract.MyOrderListView provideViewParam) {
    // Order matters: each factory receives providers assigned on earlier lines, so a line moved
    // above its inputs would receive a null field.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(OrderModule_ProvideModelFactory.create(orderModuleParam, orderModelProvider));
    this.myOrderListPresenterProvider =
        DoubleCheck.provider(MyOrderListPresenter_Factory.create(provideViewProvider, provideModelProvider));
    this.provideMyOrderListPresenterProvider =
        DoubleCheck.provider(
            OrderModule_ProvideMyOrderListPresenterFactory.create(
                orderModuleParam, myOrderListPresenterProvider));
    // Wrapper and list adapter both draw on the view provider alone, not on the presenter or
    // model.
    this.provideWrapperAdapterProvider =
        DoubleCheck.provider(
            OrderModule_ProvideWrapperAdapterFactory.create(
                orderModuleParam, provideViewProvider));
    this.providerOrderListAdapterProvider =
        DoubleCheck.provider(
            OrderModule_ProviderOrderListAdapterFactory.create(
                orderModuleParam, provideViewProvider));
  }

  @Override
  public void inject(MyOrderListActivity activity) {
    injectMyOrderListActivity(activity);
  }

  private MyOrderListActivity injectMyOrderListActivity(MyOrderListActivity instance) {
    // The presenter is set first through the shared BaseActivity injector; the two list fields
    // follow through the activity's own injector.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideMyOrderListPresenterProvider.get());
    // Throws NullPointerException with this message if the AppComponent returns null.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    // Both list objects are memoized, so every inject through this component supplies the same
    // wrapper and the same adapter.
    MyOrderListActivity_MembersInjector.injectMWrapper(
        instance, provideWrapperAdapterProvider.get());
    MyOrderListActivity_MembersInjector.injectMAdapter(
        instance, providerOrderListAdapterProvider.get());
    return instance;
  }

  /**
   * Unlike a builder without a module setter, this one lets the caller supply the OrderModule.
   */
  private static final class Builder implements MyOrderListComponent.Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private OrderContract.MyOrderListView provideView;

    @Override
    public Builder provideView(OrderContract.MyOrderListView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(OrderModule module) {
      // Null is rejected immediately, so a module passed here is always non-null at build.
      this.orderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MyOrderListComponent build() {
      // A default OrderModule is made only when module was not called; a supplied one is kept.
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      // Each check throws if that input was never set, naming the missing class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, OrderContract.MyOrderListView.class);
      return new DaggerMyOrderListComponent(orderModule, appComponent, provideView);
    }
  }
}
