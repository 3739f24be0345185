/*
 * Wires the select-product screen together. The builder collects the screen's view and the
 * app-level component, and the constructor chains providers so that the view and the model feed
 * the concrete presenter, which ZcModule then exposes as the contract presenter. inject puts that
 * presenter and the app component's UI-thread observable into the activity's base-class fields.
 * The model and presenter providers are wrapped in DoubleCheck, so each is created once per
 * component instance and reused by every later inject on that component.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.zc.SelectProductActivity;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule_ProvideSelectProductModelFactory;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule_ProvideSelectProductPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.zc.model.SelectProductModel;
import com.zendenor.pelvoto.mcs.ui.zc.model.SelectProductModel_Factory;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.SelectProductPresenter;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.SelectProductPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectProductComponent implements SelectProductComponent {
  private Provider<SelectProductContract.Model> provideSelectProductModelProvider;

  private Provider<SelectProductContract.Presenter> provideSelectProductPresenterProvider;

  private Provider<SelectProductContract.View> provideViewProvider;

  private Provider<SelectProductModel> selectProductModelProvider;

  private Provider<SelectProductPresenter> selectProductPresenterProvider;

  /**
   * Kept for the lifetime of the component because every injection reads uiThreadObs from it again
   * rather than caching the value.
   */
  private final AppComponent appComponent;

  private DaggerSelectProductComponent(ZcModule zcModule, AppComponent appComponentParam,
      SelectProductContract.View provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(zcModule, appComponentParam, provideViewParam);
  }

  public static SelectProductComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final ZcModule zcModule, final AppComponent appComponentParam,
      final SelectProductContract.View provideViewParam) {
    // Wraps the already-built view so it can be passed where a Provider is expected; every get
    // returns this same view object.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    // The order of these assignments matters: each factory captures the provider fields passed to
    // create at that moment. Moving a line above the provider it receives would hand a null
    // provider to that factory.
    this.selectProductModelProvider = DoubleCheck.provider(SelectProductModel_Factory.create());
    this.provideSelectProductModelProvider =
        DoubleCheck.provider(
            ZcModule_ProvideSelectProductModelFactory.create(
                zcModule, selectProductModelProvider));
    // The presenter receives the contract-typed model provider, not the concrete one, so it gets
    // whatever ZcModule returns for the model binding.
    this.selectProductPresenterProvider =
        DoubleCheck.provider(
            SelectProductPresenter_Factory.create(
                provideViewProvider, provideSelectProductModelProvider));
    this.provideSelectProductPresenterProvider =
        DoubleCheck.provider(
            ZcModule_ProvideSelectProductPresenterFactory.create(
                zcModule, selectProductPresenterProvider));
  }

  @Override
  public void inject(SelectProductActivity selectProductActivity) {
    injectSelectProductActivity(selectProductActivity);
  }

  private SelectProductActivity injectSelectProductActivity(
      SelectProductActivity instance) {
    // The first injection triggers the whole chain: the model is built, then passed through the
    // module, then the presenter is built and passed through the module. Later injections return
    // the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideSelectProductPresenterProvider.get());
    // uiThreadObs is asked for on each injection; a null result throws NullPointerException with
    // the given message.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements SelectProductComponent.Builder {
    private AppComponent appComponent;

    private SelectProductContract.View provideView;

    private ZcModule zcModule;

    @Override
    public Builder provideView(SelectProductContract.View view) {
      // A null view is rejected here, at the moment it is set, rather than later in build.
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectProductComponent build() {
      // This builder has no setter for the module, so this field is always null at this point and
      // each build gets a fresh ZcModule.
      if (zcModule == null) {
        this.zcModule = new ZcModule();
      }
      // Throws IllegalStateException if appComponent or provideView was never called, so both
      // setters are required before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, SelectProductContract.View.class);
      return new DaggerSelectProductComponent(zcModule, appComponent, provideView);
    }
  }
}
