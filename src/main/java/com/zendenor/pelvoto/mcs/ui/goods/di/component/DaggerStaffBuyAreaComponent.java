/*
 * Builds the dependencies for StaffBuyAreaActivity and injects them into it. A caller gives the
 * Builder an AppComponent and the view, then calls build(). Then initialize chains the view and
 * the cached model into a presenter, and inject passes that presenter and AppComponent's UI-thread
 * observable to the activity. The model and presenter providers are DoubleCheck-wrapped, so one
 * component instance yields one of each.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.StaffBuyAreaActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideStaffBuyAreaPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel_Factory;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.StaffBuyAreaPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.StaffBuyAreaPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStaffBuyAreaComponent implements StaffBuyAreaComponent {
  /**
   * Returns the view bound in the builder each time, without constructing anything.
   */
  private Provider<GoodsContract.StaffBuyAreaView> provideViewProvider;

  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.Model> provideModelProvider;

  private Provider<StaffBuyAreaPresenter> staffBuyAreaPresenterProvider;

  private Provider<GoodsContract.StaffBuyAreaPresenter> provideStaffBuyAreaPresenterProvider;

  /**
   * Kept for inject, which asks it for uiThreadObs on every call.
   */
  private final AppComponent appComponent;

  /**
   * Private; Builder.build is the only path here and has already checked its inputs.
   */
  private DaggerStaffBuyAreaComponent(
      GoodsModule goodsModuleParam,
      AppComponent appComponentParam,
      GoodsContract.StaffBuyAreaView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(goodsModuleParam, appComponentParam, provideViewParam);
  }

  public static StaffBuyAreaComponent.Builder builder() {
    return new DaggerStaffBuyAreaComponent.Builder();
  }

  private void initialize(
      final GoodsModule goodsModuleParam,
      final AppComponent appComponentParam,
      final GoodsContract.StaffBuyAreaView provideViewParam) {
    // Assignment order follows dependencies: each factory captures earlier provider fields, so
    // swapping lines would give it a null provider.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(GoodsModule_ProvideModelFactory.create(goodsModuleParam, goodsModelProvider));
    // The presenter takes the view and the module's Model binding, not GoodsModel directly.
    this.staffBuyAreaPresenterProvider =
        DoubleCheck.provider(StaffBuyAreaPresenter_Factory.create(provideViewProvider, provideModelProvider));
    this.provideStaffBuyAreaPresenterProvider =
        DoubleCheck.provider(GoodsModule_ProvideStaffBuyAreaPresenterFactory.create(goodsModuleParam, staffBuyAreaPresenterProvider));
  }

  @Override
  public void inject(StaffBuyAreaActivity activity) {
    injectStaffBuyAreaActivity(activity);
  }

  /**
   * Repeated inject calls on one component share one cached presenter. A null uiThreadObs throws
   * NullPointerException with the given message.
   */
  private StaffBuyAreaActivity injectStaffBuyAreaActivity(StaffBuyAreaActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, provideStaffBuyAreaPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Offers no way to pass a GoodsModule, so build always creates one.
   */
  private static final class Builder implements StaffBuyAreaComponent.Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private GoodsContract.StaffBuyAreaView provideView;

    @Override
    public DaggerStaffBuyAreaComponent.Builder provideView(GoodsContract.StaffBuyAreaView view) {
      // A null view fails here with NullPointerException instead of at build.
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerStaffBuyAreaComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StaffBuyAreaComponent build() {
      // Always taken with this Builder, since goodsModule has no setter.
      if (goodsModule == null) {
        this.goodsModule = new GoodsModule();
      }
      // Throws IllegalStateException naming the type if appComponent or the view was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, GoodsContract.StaffBuyAreaView.class);
      return new DaggerStaffBuyAreaComponent(goodsModule, appComponent, provideView);
    }
  }
}
