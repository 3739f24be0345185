/*
 * Builds the dependencies for RealCardDetailActivity, which needs two bound views: the detail view
 * and a HybridContract view. After both views and the AppComponent are set on the Builder,
 * initialize builds the model chain from the detail view. It builds a JsHandler and a HybridRouter
 * from the hybrid view. All four feed one presenter. A DetailBuyDialog is built from the detail
 * view. Then inject gives the activity the presenter, AppComponent's UI-thread observable and the
 * dialog. Providers other than the two view wrappers are DoubleCheck-wrapped, so each object is
 * created once per component instance.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.RealCardDetailActivity;
import com.zendenor.pelvoto.mcs.ui.goods.RealCardDetailActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideBuyDialogFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideHybridRouterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideJsHandlerFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideReadCardDetailPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.dialog.DetailBuyDialog;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel_Factory;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.RealCardDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.RealCardDetailPresenter_Factory;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRealCardDetailComponent implements RealCardDetailComponent {
  /**
   * Returns the detail view bound in the builder; the presenter and the buy dialog share it.
   */
  private Provider<GoodsContract.RealCardDetailView> provideViewProvider;

  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.Model> provideModelProvider;

  /**
   * Returns the hybrid view bound in the builder; only the JsHandler and HybridRouter use it.
   */
  private Provider<HybridContract.View> provideHybridViewProvider;

  private Provider<JsHandler> provideJsHandlerProvider;

  private Provider<HybridRouter> provideHybridRouterProvider;

  private Provider<RealCardDetailPresenter> realCardDetailPresenterProvider;

  /**
   * Wraps the module's binding of the concrete presenter; inject reads this one, not
   * realCardDetailPresenterProvider directly.
   */
  private Provider<GoodsContract.RealCardDetailPresenter> provideReadCardDetailPresenterProvider;

  private Provider<DetailBuyDialog> provideBuyDialogProvider;

  /**
   * Needed on each inject call to read uiThreadObs.
   */
  private final AppComponent appComponent;

  /**
   * Only Builder.build calls this, once all three required inputs are non-null.
   */
  private DaggerRealCardDetailComponent(
      GoodsModule goodsModuleParam,
      AppComponent appComponentParam,
      GoodsContract.RealCardDetailView provideViewParam,
      HybridContract.View provideHybridViewParam) {
    this.appComponent = appComponentParam;
    initialize(goodsModuleParam, appComponentParam, provideViewParam, provideHybridViewParam);
  }

  public static RealCardDetailComponent.Builder builder() {
    return new DaggerRealCardDetailComponent.Builder();
  }

  private void initialize(
      final GoodsModule goodsModuleParam,
      final AppComponent appComponentParam,
      final GoodsContract.RealCardDetailView provideViewParam,
      final HybridContract.View provideHybridViewParam) {
    // Every factory captures the provider fields already assigned, so the order here must follow
    // dependencies. For example, the presenter factory needs the model, JsHandler and HybridRouter
    // providers set first, or it would hold null.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(GoodsModule_ProvideModelFactory.create(goodsModuleParam, goodsModelProvider));
    // Created from the second bound view, which is independent of the detail view.
    this.provideHybridViewProvider = InstanceFactory.create(provideHybridViewParam);
    this.provideJsHandlerProvider =
        DoubleCheck.provider(GoodsModule_ProvideJsHandlerFactory.create(goodsModuleParam, provideHybridViewProvider));
    this.provideHybridRouterProvider =
        DoubleCheck.provider(GoodsModule_ProvideHybridRouterFactory.create(goodsModuleParam, provideHybridViewProvider));
    // The presenter's four inputs come from two separate sources: view and model from the detail
    // side, JsHandler and HybridRouter from the hybrid side.
    this.realCardDetailPresenterProvider =
        DoubleCheck.provider(RealCardDetailPresenter_Factory.create(provideViewProvider, provideModelProvider, provideJsHandlerProvider, provideHybridRouterProvider));
    this.provideReadCardDetailPresenterProvider =
        DoubleCheck.provider(GoodsModule_ProvideReadCardDetailPresenterFactory.create(goodsModuleParam, realCardDetailPresenterProvider));
    // The dialog is built from the detail view, the same instance the presenter receives.
    this.provideBuyDialogProvider =
        DoubleCheck.provider(GoodsModule_ProvideBuyDialogFactory.create(goodsModuleParam, provideViewProvider));
  }

  @Override
  public void inject(RealCardDetailActivity activity) {
    injectRealCardDetailActivity(activity);
  }

  /**
   * The first get on each DoubleCheck provider builds the object, and later calls reuse it, so
   * injecting twice yields the same presenter and dialog. If uiThreadObs returns null,
   * NullPointerException is thrown before the dialog is set.
   */
  private RealCardDetailActivity injectRealCardDetailActivity(RealCardDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, provideReadCardDetailPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    RealCardDetailActivity_MembersInjector.injectMBuyDialog(instance, provideBuyDialogProvider.get());
    return instance;
  }

  /**
   * Has no module setter, so build always supplies its own GoodsModule.
   */
  private static final class Builder implements RealCardDetailComponent.Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private GoodsContract.RealCardDetailView provideView;

    private HybridContract.View provideHybridView;

    @Override
    public DaggerRealCardDetailComponent.Builder provideView(GoodsContract.RealCardDetailView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerRealCardDetailComponent.Builder provideHybridView(HybridContract.View view) {
      // Rejects null at once with NullPointerException.
      this.provideHybridView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerRealCardDetailComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RealCardDetailComponent build() {
      // goodsModule is never assigned elsewhere in this Builder, so a new GoodsModule is always
      // made here.
      if (goodsModule == null) {
        this.goodsModule = new GoodsModule();
      }
      // Each missing input throws IllegalStateException naming its type, checked in this order:
      // AppComponent, detail view, hybrid view.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, GoodsContract.RealCardDetailView.class);
      Preconditions.checkBuilderRequirement(provideHybridView, HybridContract.View.class);
      return new DaggerRealCardDetailComponent(goodsModule, appComponent, provideView, provideHybridView);
    }
  }
}
