/*
 * Implements BuyMCardComponent. The Builder collects the view and the AppComponent, creates a
 * GoodsModule, and passes all three to the constructor. initialize chains providers from the view
 * and GoodsModel up to the presenter, wrapping the model and presenter providers in DoubleCheck so
 * each object is built at most once per component. inject then sets the activity's presenter and
 * UI-thread observer through BaseActivity_MembersInjector. Only providers are created up front;
 * the model and presenter are built on the first inject.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.BuyMCardActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideBuyMCardPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel_Factory;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.BuyMCardPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.BuyMCardPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuyMCardComponent implements BuyMCardComponent {
  private Provider<GoodsContract.BuyMCardView> provideViewProvider;

  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.Model> provideModelProvider;

  private Provider<BuyMCardPresenter> buyMCardPresenterProvider;

  private Provider<GoodsContract.BuyMCardPresenter> provideBuyMCardPresenterProvider;

  /**
   * Kept so that each inject call can ask it for uiThreadObs.
   */
  private final AppComponent appComponent;

  private DaggerBuyMCardComponent(GoodsModule goodsModuleParam,
      AppComponent appComponentParam,
      GoodsContract.BuyMCardView provideViewParam) {
      this.appComponent = appComponentParam;
      initialize(goodsModuleParam, appComponentParam, provideViewParam);
  }

  public static BuyMCardComponent.Builder builder() {
    return new DaggerBuyMCardComponent.Builder();
  }

  private void initialize(final GoodsModule goodsModuleParam,
      final AppComponent appComponentParam, final GoodsContract.BuyMCardView provideViewParam) {
    // InstanceFactory returns the view passed to the builder, unchanged, on every get.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    // Order matters: each provider below takes ones created above it, so moving a line ahead of
    // its dependencies would capture a null field; for example, buyMCardPresenterProvider needs
    // both provideViewProvider and provideModelProvider.
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create());
    // GoodsModule exposes GoodsModel as GoodsContract.Model; DoubleCheck keeps the first result,
    // so every consumer in this component shares one model.
    this.provideModelProvider = DoubleCheck.provider(GoodsModule_ProvideModelFactory.create(goodsModuleParam, goodsModelProvider));
    this.buyMCardPresenterProvider = DoubleCheck.provider(BuyMCardPresenter_Factory.create(provideViewProvider, provideModelProvider));
    // The presenter is exposed through the module as its contract interface and is cached again,
    // so the interface view and the concrete instance stay the same object.
    this.provideBuyMCardPresenterProvider = DoubleCheck.provider(GoodsModule_ProvideBuyMCardPresenterFactory.create(goodsModuleParam, buyMCardPresenterProvider));
  }

  @Override
  public void inject(BuyMCardActivity activity) {
    injectBuyMCardActivity(activity);
  }

  private BuyMCardActivity injectBuyMCardActivity(BuyMCardActivity instance) {
    // Repeated inject calls on one component give the same presenter, because its provider is
    // cached.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideBuyMCardPresenterProvider.get());
    // checkNotNull throws NullPointerException with this message if the AppComponent returns null
    // for uiThreadObs.
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements BuyMCardComponent.Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private GoodsContract.BuyMCardView provideView;

    @Override
    public DaggerBuyMCardComponent.Builder provideView(GoodsContract.BuyMCardView view) {
      // A null view is rejected when it is set, not later at build.
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerBuyMCardComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BuyMCardComponent build() {
      // The Builder has no setter for goodsModule, so the first build creates it and any later
      // build on the same builder reuses it.
      if (goodsModule == null) {
        this.goodsModule = new GoodsModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing type if
      // appComponent or provideView was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, GoodsContract.BuyMCardView.class);
      return new DaggerBuyMCardComponent(goodsModule, appComponent, provideView);
    }
  }
}
