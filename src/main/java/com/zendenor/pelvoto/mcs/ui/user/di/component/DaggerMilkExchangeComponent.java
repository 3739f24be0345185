/*
 * Assembles the objects the milk exchange screen needs and injects them into a
 * MilkExchangeActivity. The builder takes the AppComponent and the view, and build() always
 * creates a fresh UserModule because no module setter exists. initialize() chains view, model and
 * presenter providers, each cached once per component by DoubleCheck. inject() sets only the
 * presenter and the UI-thread observer, both through the shared base-activity injector.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.MilkExchangeActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideMilkExchangePresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.MilkExchangePresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.MilkExchangePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMilkExchangeComponent implements MilkExchangeComponent {
  /**
   * Retained so inject() can ask it for the UI-thread observer each time.
   */
  private final AppComponent appComponent;

  private Provider<UserContract.MilkExchangeView> proivdeViewProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideModelProvider;

  private Provider<MilkExchangePresenter> milkExchangePresenterProvider;

  /**
   * Contract-typed presenter handed to the activity, built by the module from the concrete
   * presenter provider.
   */
  private Provider<UserContract.MilkExchangePresenter> provideMilkExchangePresenterProvider;

  private DaggerMilkExchangeComponent(
      UserModule userModuleParam,
      AppComponent appComponentParam,
      UserContract.MilkExchangeView proivdeViewParam) {
    this.appComponent = appComponentParam;
    // inject() relies on initialize() having assigned every provider field.
    initialize(userModuleParam, appComponentParam, proivdeViewParam);
  }

  public static MilkExchangeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserModule userModuleParam,
      final AppComponent appComponentParam,
      final UserContract.MilkExchangeView proivdeViewParam) {
    // The view instance from the builder, returned unchanged by every get().
    this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());
    // The module's model binding draws on the cached UserModel provider, so the model object is
    // created once per component.
    this.provideModelProvider =
        DoubleCheck.provider(UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));
    // Must follow the view and model lines, since their provider fields are passed into this
    // factory.
    this.milkExchangePresenterProvider =
        DoubleCheck.provider(
            MilkExchangePresenter_Factory.create(proivdeViewProvider, provideModelProvider));
    this.provideMilkExchangePresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideMilkExchangePresenterFactory.create(
                userModuleParam, milkExchangePresenterProvider));
  }

  @Override
  public void inject(MilkExchangeActivity activity) {
    injectMilkExchangeActivity(activity);
  }

  private MilkExchangeActivity injectMilkExchangeActivity(MilkExchangeActivity instance) {
    // Only the two base-activity members are injected here; this activity receives no
    // screen-specific extras.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideMilkExchangePresenterProvider.get());
    // A null observer from the AppComponent causes a NullPointerException with this message.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builder with two required inputs; null arguments are rejected by checkNotNull when passed in.
   */
  private static final class Builder implements MilkExchangeComponent.Builder {
    private AppComponent appComponent;

    private UserContract.MilkExchangeView proivdeView;

    private UserModule userModule;

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder proivdeView(UserContract.MilkExchangeView view) {
      this.proivdeView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MilkExchangeComponent build() {
      // No setter exists for the module, so this branch always runs and a default UserModule is
      // used.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // Either missing input makes build() throw IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(proivdeView, UserContract.MilkExchangeView.class);
      return new DaggerMilkExchangeComponent(userModule, appComponent, proivdeView);
    }
  }
}
