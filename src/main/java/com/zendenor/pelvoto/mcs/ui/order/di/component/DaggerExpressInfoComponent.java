/*
 * Assembles the objects an ExpressInfoActivity needs and injects them into it. The builder takes
 * the activity's view and the AppComponent, and build creates the component. Its initialize chains
 * providers: OrderModel feeds the model, the model and view feed the presenter, and the view alone
 * feeds the express adapter. Each provider except the view's is wrapped in DoubleCheck, so one
 * component creates at most one model, presenter and adapter, lazily on first use. inject pulls
 * from these providers and from the AppComponent and assigns the results to the activity.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.ExpressInfoActivity;
import com.zendenor.pelvoto.mcs.ui.order.ExpressInfoActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.adapter.ExpressInfoAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideExpressInfoPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule_ProviderExpressAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel_Factory;
import com.zendenor.pelvoto.mcs.ui.order.presenter.ExpressInfoPresenter;
import com.zendenor.pelvoto.mcs.ui.order.presenter.ExpressInfoPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpressInfoComponent implements ExpressInfoComponent {
  /**
   * Returns the very view instance passed to the builder on every call.
   */
  private Provider<OrderContract.ExpressInfoView> provideViewProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<OrderContract.Model> provideModelProvider;

  private Provider<ExpressInfoPresenter> expressInfoPresenterProvider;

  private Provider<OrderContract.ExpressInfoPresenter> provideExpressInfoPresenterProvider;

  private Provider<ExpressInfoAdapter> providerExpressAdapterProvider;

  /**
   * Kept so the UI-thread observable is fetched from it on each inject rather than stored here.
   */
  private final AppComponent appComponent;

  private DaggerExpressInfoComponent(
      OrderModule orderModuleParam,
      AppComponent appComponentParam,
      OrderContract.ExpressInfoView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(orderModuleParam, appComponentParam, provideViewParam);
  }

  public static ExpressInfoComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderModule orderModuleParam,
      final AppComponent appComponentParam,
      final OrderContract.ExpressInfoView provideViewParam) {
    // Providers are created in this order because each factory takes providers made on earlier
    // lines; moving a line above its inputs would hand it a still-null field.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(OrderModule_ProvideModelFactory.create(orderModuleParam, orderModelProvider));
    this.expressInfoPresenterProvider =
        DoubleCheck.provider(ExpressInfoPresenter_Factory.create(provideViewProvider, provideModelProvider));
    this.provideExpressInfoPresenterProvider =
        DoubleCheck.provider(
            OrderModule_ProvideExpressInfoPresenterFactory.create(
                orderModuleParam, expressInfoPresenterProvider));
    // The adapter depends only on the view, not on the presenter or model.
    this.providerExpressAdapterProvider =
        DoubleCheck.provider(
            OrderModule_ProviderExpressAdapterFactory.create(orderModuleParam, provideViewProvider));
  }

  @Override
  public void inject(ExpressInfoActivity activity) {
    injectExpressInfoActivity(activity);
  }

  private ExpressInfoActivity injectExpressInfoActivity(ExpressInfoActivity instance) {
    // Calling inject twice on one component gives both activities the same presenter and adapter,
    // because those providers memoize their first result.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideExpressInfoPresenterProvider.get());
    // Throws NullPointerException with this message if the AppComponent returns null.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    ExpressInfoActivity_MembersInjector.injectExpressInfoAdapter(
        instance, providerExpressAdapterProvider.get());
    return instance;
  }

  /**
   * Has no setter for OrderModule, so build always creates a fresh default module.
   */
  private static final class Builder implements ExpressInfoComponent.Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private OrderContract.ExpressInfoView provideView;

    @Override
    public Builder provideView(OrderContract.ExpressInfoView view) {
      // Null is rejected here, at the setter, rather than later at build.
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ExpressInfoComponent build() {
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      // Each check throws if that input was never set, naming its class; the module needs no check
      // because a default was just made.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, OrderContract.ExpressInfoView.class);
      return new DaggerExpressInfoComponent(orderModule, appComponent, provideView);
    }
  }
}
