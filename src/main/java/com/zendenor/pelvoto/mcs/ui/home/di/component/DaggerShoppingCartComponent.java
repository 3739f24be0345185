/*
 * Supplies dependencies to both ShoppingCartFragment and ShoppingCartActivity from one provider
 * graph that is built once per component instance. The builder takes a ShoppingCartView, the
 * AppComponent and, optionally, a HomeModule, falling back to a default module. The constructor
 * chains HomeModel through HomeModule's model binding into ShoppingCartPresenter, then through
 * HomeModule's presenter binding, and builds a ShoppingCartListAdapter from the view alone. Each
 * inject method sets the base presenter and UI-thread observable first, then the screen's own
 * adapter field.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartActivity;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideShoppingCartPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel_Factory;
import com.zendenor.pelvoto.mcs.ui.home.presenter.ShoppingCartPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.ShoppingCartPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  private Provider<ShoppingCartListAdapter> provideAdapterProvider;

  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.ShoppingCartView> provideViewProvider;

  private Provider<HomeContract.ShoppingCartPresenter> provideShoppingCartPresenterProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  /**
   * Kept so that each injection queries uiThreadObs at that moment rather than reusing an earlier
   * result.
   */
  private final AppComponent appComponent;

  private DaggerShoppingCartComponent(
      HomeModule homeModuleParam,
      AppComponent appComponentParam,
      HomeContract.ShoppingCartView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam, provideViewParam);
  }

  public static ShoppingCartComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HomeModule homeModuleParam,
      final AppComponent appComponentParam,
      final HomeContract.ShoppingCartView provideViewParam) {
    // Order matters: every factory below captures provider references when it is created, so each
    // input provider must already be assigned or the factory would hold null.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    // DoubleCheck caches the first result, so model, presenter and adapter are each created at
    // most once per component instance.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeModelFactory.create(homeModuleParam, homeModelProvider));
    this.shoppingCartPresenterProvider =
        DoubleCheck.provider(
            ShoppingCartPresenter_Factory.create(provideViewProvider, provideHomeModelProvider));
    this.provideShoppingCartPresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvideShoppingCartPresenterFactory.create(
                homeModuleParam, shoppingCartPresenterProvider));
    // The adapter depends only on the bound view, not on the presenter or model, so it could be
    // built in any order relative to them.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            HomeModule_ProvideAdapterFactory.create(homeModuleParam, provideViewProvider));
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injectShoppingCartFragment(fragment);
  }

  /**
   * If one component instance injects both a fragment and an activity, the two share one presenter
   * and one adapter because those providers are memoized.
   */
  @Override
  public void inject(ShoppingCartActivity activity) {
    injectShoppingCartActivity(activity);
  }

  private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideShoppingCartPresenterProvider.get());
    // A null uiThreadObs from the app component throws NullPointerException with this message
    // rather than being injected.
    BaseFragment_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    // Runs after the base-class fields are set; ShoppingCartFragment_MembersInjector only handles
    // the adapter.
    ShoppingCartFragment_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideShoppingCartPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    ShoppingCartActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  private static final class Builder implements ShoppingCartComponent.Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private HomeContract.ShoppingCartView provideView;

    @Override
    public Builder provideView(HomeContract.ShoppingCartView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideModule(HomeModule module) {
      // Lets a caller supply a configured HomeModule; passing null throws immediately instead of
      // falling back to the default.
      this.homeModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShoppingCartComponent build() {
      // The module is optional: when provideModule was never called, a default HomeModule is
      // constructed here.
      if (this.homeModule == null) {
        this.homeModule = new HomeModule();
      }
      // appComponent and the view are required; if either was never set, build throws
      // IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, HomeContract.ShoppingCartView.class);
      return new DaggerShoppingCartComponent(homeModule, appComponent, provideView);
    }
  }
}
