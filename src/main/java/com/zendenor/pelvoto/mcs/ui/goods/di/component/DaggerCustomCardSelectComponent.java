/*
 * Builds the dependencies for CustomCardSelectActivity and injects them into it. A caller sets the
 * AppComponent and the view on the Builder from builder(), then calls build(). Then initialize
 * chains the view and model providers into a presenter provider, and inject passes that presenter
 * and AppComponent's UI-thread observable to the activity. Apart from the view, every provider is
 * wrapped in DoubleCheck, so the model and presenter are created once per component instance.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardSelectActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideCustomCardSelectPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel_Factory;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardSelectPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardSelectPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomCardSelectComponent implements CustomCardSelectComponent {
  /**
   * Holds the view instance bound in the builder and returns that same object on each get.
   */
  private Provider<GoodsContract.CustomCardSelectView> provideViewProvider;

  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.Model> provideModelProvider;

  private Provider<CustomCardSelectPresenter> customCardSelectPresenterProvider;

  private Provider<GoodsContract.CustomCardSelectPresenter> provideCustomCardSelectPresenterProvider;

  /**
   * Read by inject on every call to fetch uiThreadObs.
   */
  private final AppComponent appComponent;

  /**
   * Reachable only through Builder.build, after its null checks have passed.
   */
  private DaggerCustomCardSelectComponent(
      GoodsModule goodsModuleParam,
      AppComponent appComponentParam,
      GoodsContract.CustomCardSelectView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(goodsModuleParam, appComponentParam, provideViewParam);
  }

  public static CustomCardSelectComponent.Builder builder() {
    return new DaggerCustomCardSelectComponent.Builder();
  }

  private void initialize(
      final GoodsModule goodsModuleParam,
      final AppComponent appComponentParam,
      final GoodsContract.CustomCardSelectView provideViewParam) {
    // The assignments must stay in dependency order, since each factory reads the provider fields
    // assigned above it; reordering them would pass in null.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(GoodsModule_ProvideModelFactory.create(goodsModuleParam, goodsModelProvider));
    // The presenter combines the view with the module's Model binding, which itself wraps the
    // single cached GoodsModel.
    this.customCardSelectPresenterProvider =
        DoubleCheck.provider(CustomCardSelectPresenter_Factory.create(provideViewProvider, provideModelProvider));
    this.provideCustomCardSelectPresenterProvider =
        DoubleCheck.provider(GoodsModule_ProvideCustomCardSelectPresenterFactory.create(goodsModuleParam, customCardSelectPresenterProvider));
  }

  @Override
  public void inject(CustomCardSelectActivity activity) {
    injectCustomCardSelectActivity(activity);
  }

  /**
   * The presenter comes from a DoubleCheck provider, so repeated inject calls on one component
   * share one presenter. A null uiThreadObs makes checkNotNull throw NullPointerException with the
   * given message.
   */
  private CustomCardSelectActivity injectCustomCardSelectActivity(CustomCardSelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, provideCustomCardSelectPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * There is no setter for the module, so goodsModule stays null until build creates one.
   */
  private static final class Builder implements CustomCardSelectComponent.Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private GoodsContract.CustomCardSelectView provideView;

    @Override
    public DaggerCustomCardSelectComponent.Builder provideView(GoodsContract.CustomCardSelectView view) {
      // A null view throws NullPointerException here rather than later in build.
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerCustomCardSelectComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CustomCardSelectComponent build() {
      // Always true with this Builder, so every component gets a fresh GoodsModule from its no-arg
      // constructor.
      if (goodsModule == null) {
        this.goodsModule = new GoodsModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the type if appComponent or
      // the view was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, GoodsContract.CustomCardSelectView.class);
      return new DaggerCustomCardSelectComponent(goodsModule, appComponent, provideView);
    }
  }
}
