/*
 * Assembles the objects the gift list screen needs and injects them into a GiftListActivity. A
 * caller goes through builder(), supplies the AppComponent and the view, and may also supply a
 * UserModule, then calls build(). The constructor keeps the AppComponent and has initialize()
 * chain the providers: view, model, presenter, then adapter and wrapper. inject() then reads the
 * presenter, UI-thread observer, adapter and wrapper and writes them into the activity. Every
 * provider except the view is wrapped in DoubleCheck, so each object is created once per component
 * and reused on any later inject call.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.user.GiftListActivity;
import com.zendenor.pelvoto.mcs.ui.user.GiftListActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.adapter.GiftListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_GetGiftListAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideGiftListPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideWrapperFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftListPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftListPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftListComponent implements GiftListComponent {
  /**
   * Kept rather than wrapped in a provider because uiThreadObs() is read from it afresh on every
   * injection.
   */
  private final AppComponent appComponent;

  /**
   * Holds the view passed to the builder; presenter, adapter and wrapper are all built from this
   * one view instance.
   */
  private Provider<UserContract.GiftListView> provideViewProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideModelProvider;

  private Provider<GiftListPresenter> giftListPresenterProvider;

  /**
   * The contract-typed presenter the activity actually receives, derived from the concrete
   * presenter provider above.
   */
  private Provider<UserContract.GiftListPresenter> provideGiftListPresenterProvider;

  private Provider<GiftListAdapter> getGiftListAdapterProvider;

  private Provider<HeaderAndFooterWrapper> provideWrapperProvider;

  private DaggerGiftListComponent(
      UserModule userModuleParam,
      AppComponent appComponentParam,
      UserContract.GiftListView provideViewParam) {
    this.appComponent = appComponentParam;
    // Providers must be wired here, before inject() can run, because inject() calls get() on them
    // without checking for null.
    initialize(userModuleParam, appComponentParam, provideViewParam);
  }

  public static GiftListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserModule userModuleParam,
      final AppComponent appComponentParam,
      final UserContract.GiftListView provideViewParam) {
    // The fields must be assigned in this order: each factory is handed providers assigned above
    // it, and moving a line up would pass a still-null field.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    // DoubleCheck creates the instance on the first get() and returns that same object afterwards,
    // so one UserModel serves this component.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());
    this.provideModelProvider =
        DoubleCheck.provider(UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));
    // The presenter is constructed from the view and the module-supplied model, so it shares the
    // cached model with anything else using it.
    this.giftListPresenterProvider =
        DoubleCheck.provider(
            GiftListPresenter_Factory.create(provideViewProvider, provideModelProvider));
    this.provideGiftListPresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideGiftListPresenterFactory.create(
                userModuleParam, giftListPresenterProvider));
    // Adapter and wrapper depend only on the module and the view, not on the presenter, so the
    // order between them and the presenter chain is free.
    this.getGiftListAdapterProvider =
        DoubleCheck.provider(
            UserModule_GetGiftListAdapterFactory.create(userModuleParam, provideViewProvider));
    this.provideWrapperProvider =
        DoubleCheck.provider(
            UserModule_ProvideWrapperFactory.create(userModuleParam, provideViewProvider));
  }

  @Override
  public void inject(GiftListActivity activity) {
    injectGiftListActivity(activity);
  }

  private GiftListActivity injectGiftListActivity(GiftListActivity instance) {
    // The presenter goes in first, then the observer; if the AppComponent yields null, the check
    // below throws after the presenter is already set.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideGiftListPresenterProvider.get());
    // checkNotNull throws a NullPointerException with this message if the AppComponent returns
    // null.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    GiftListActivity_MembersInjector.injectMAdapter(instance, getGiftListAdapterProvider.get());
    GiftListActivity_MembersInjector.injectMWrapper(instance, provideWrapperProvider.get());
    return instance;
  }

  /**
   * Collects build inputs; each setter rejects null at once and returns the builder for chaining.
   */
  private static final class Builder implements GiftListComponent.Builder {
    private AppComponent appComponent;

    private UserContract.GiftListView provideView;

    private UserModule userModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder provideView(UserContract.GiftListView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder provideModule(UserModule module) {
      this.userModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public GiftListComponent build() {
      // The module is optional: if provideModule() was never called, a default UserModule is
      // created here.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // Throws IllegalStateException naming the missing type if appComponent or provideView was
      // not called before build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, UserContract.GiftListView.class);
      return new DaggerGiftListComponent(userModule, appComponent, provideView);
    }
  }
}
