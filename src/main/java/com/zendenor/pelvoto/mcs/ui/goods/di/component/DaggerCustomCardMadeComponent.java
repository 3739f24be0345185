/*
 * Builds the dependencies for CustomCardMadeActivity and injects them into it. A caller gets a
 * Builder from builder(), supplies the AppComponent and the view, optionally supplies a
 * GoodsModule, and then calls build(). The constructor wires a chain of providers in initialize,
 * and inject gives the activity a presenter, the UI-thread observable from AppComponent and a
 * CardSelectAdapter. The presenter and the adapter both receive the same view instance. Every
 * provider except the view's is wrapped in DoubleCheck, so one component instance yields one
 * model, one presenter and one adapter however often inject runs.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardMadeActivity;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardMadeActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardSelectAdapter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideCustomCardMadePresenterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideCustomCardSelectAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel_Factory;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardMadePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardMadePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomCardMadeComponent implements CustomCardMadeComponent {
  /**
   * Returns the exact view object given to the builder; nothing is ever constructed for it.
   */
  private Provider<GoodsContract.CustomCardMadeView> provideViewProvider;

  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.Model> provideModelProvider;

  private Provider<CustomCardMadePresenter> customCardMadePresenterProvider;

  private Provider<GoodsContract.CustomCardMadePresenter> provideCustomCardMadePresenterProvider;

  private Provider<CardSelectAdapter> provideCustomCardSelectAdapterProvider;

  /**
   * Kept as a field, unlike the module and view, because inject reads uiThreadObs from it on every
   * call rather than caching it in a provider.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent or view.
   */
  private DaggerCustomCardMadeComponent(
      GoodsModule goodsModuleParam,
      AppComponent appComponentParam,
      GoodsContract.CustomCardMadeView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(goodsModuleParam, appComponentParam, provideViewParam);
  }

  public static CustomCardMadeComponent.Builder builder() {
    return new DaggerCustomCardMadeComponent.Builder();
  }

  private void initialize(
      final GoodsModule goodsModuleParam,
      final AppComponent appComponentParam,
      final GoodsContract.CustomCardMadeView provideViewParam) {
    // Order matters here: each factory receives provider fields as they stand at that moment, so
    // moving a line above the one that assigns its input would capture null. The chain runs
    // GoodsModel, then the module's model binding, then the presenter, then the module's presenter
    // binding.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(GoodsModule_ProvideModelFactory.create(goodsModuleParam, goodsModelProvider));
    // The presenter gets the module's Model binding, not the raw GoodsModel provider.
    this.customCardMadePresenterProvider =
        DoubleCheck.provider(CustomCardMadePresenter_Factory.create(provideViewProvider, provideModelProvider));
    this.provideCustomCardMadePresenterProvider =
        DoubleCheck.provider(GoodsModule_ProvideCustomCardMadePresenterFactory.create(goodsModuleParam, customCardMadePresenterProvider));
    // The adapter is built from the same view provider as the presenter, so both hold the same
    // view instance.
    this.provideCustomCardSelectAdapterProvider =
        DoubleCheck.provider(GoodsModule_ProvideCustomCardSelectAdapterFactory.create(goodsModuleParam, provideViewProvider));
  }

  @Override
  public void inject(CustomCardMadeActivity activity) {
    injectCustomCardMadeActivity(activity);
  }

  /**
   * On a DoubleCheck provider, the first get creates the object and later calls return the cached
   * one, so a second inject on this component hands over the same presenter and adapter. If
   * uiThreadObs returns null, checkNotNull throws NullPointerException with the given message
   * before the adapter is set.
   */
  private CustomCardMadeActivity injectCustomCardMadeActivity(CustomCardMadeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, provideCustomCardMadePresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    CustomCardMadeActivity_MembersInjector.injectCardSelectAdapter(instance, provideCustomCardSelectAdapterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once through checkNotNull, so a bad value fails at the setter and a
   * value that was never set fails in build.
   */
  private static final class Builder implements CustomCardMadeComponent.Builder {
    private GoodsModule goodsModule;

    private AppComponent appComponent;

    private GoodsContract.CustomCardMadeView provideView;

    @Override
    public DaggerCustomCardMadeComponent.Builder provideView(GoodsContract.CustomCardMadeView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerCustomCardMadeComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerCustomCardMadeComponent.Builder provideModule(GoodsModule module) {
      this.goodsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CustomCardMadeComponent build() {
      // The module is optional: without a provideModule call, build creates one with the no-arg
      // constructor.
      if (goodsModule == null) {
        this.goodsModule = new GoodsModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing type; for example,
      // calling build after only provideView fails on AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, GoodsContract.CustomCardMadeView.class);
      return new DaggerCustomCardMadeComponent(goodsModule, appComponent, provideView);
    }
  }
}
