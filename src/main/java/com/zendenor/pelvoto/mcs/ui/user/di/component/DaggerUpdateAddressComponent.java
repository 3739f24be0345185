/*
 * Assembles the objects the address update screen needs and injects them into an
 * UpdateAddressActivity. The builder gathers the AppComponent and the view, and build() fills in a
 * default UserModule. initialize() wires view, model and presenter providers in dependency order,
 * plus a SelectRegionDialog provider that the module builds from the view. inject() sets the
 * presenter, the UI-thread observer and the region dialog. DoubleCheck caching means repeated
 * injections from one component reuse the same presenter and dialog.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.UpdateAddressActivity;
import com.zendenor.pelvoto.mcs.ui.user.UpdateAddressActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_GetSelectDialogFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideUpdateAddressPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UpdateAddressPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UpdateAddressPresenter_Factory;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SelectRegionDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdateAddressComponent implements UpdateAddressComponent {
  /**
   * Kept so the UI-thread observer is fetched from it on each injection.
   */
  private final AppComponent appComponent;

  private Provider<UserContract.UpdateAddressView> proivdeViewProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideModelProvider;

  private Provider<UpdateAddressPresenter> updateAddressPresenterProvider;

  private Provider<UserContract.UpdateAddressPresenter> provideUpdateAddressPresenterProvider;

  /**
   * Supplies the region-selection dialog; cached, so one dialog per component.
   */
  private Provider<SelectRegionDialog> getSelectDialogProvider;

  private DaggerUpdateAddressComponent(
      UserModule userModuleParam,
      AppComponent appComponentParam,
      UserContract.UpdateAddressView proivdeViewParam) {
    this.appComponent = appComponentParam;
    // Providers are assigned here so they exist before the first inject() call.
    initialize(userModuleParam, appComponentParam, proivdeViewParam);
  }

  public static UpdateAddressComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserModule userModuleParam,
      final AppComponent appComponentParam,
      final UserContract.UpdateAddressView proivdeViewParam) {
    // Shared by the presenter factory and the dialog factory below.
    this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());
    // Model binding reuses the cached UserModel, so the presenter always sees one model instance.
    this.provideModelProvider =
        DoubleCheck.provider(UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));
    // Depends on the two providers assigned above; reordering would hand a null field to the
    // factory.
    this.updateAddressPresenterProvider =
        DoubleCheck.provider(
            UpdateAddressPresenter_Factory.create(proivdeViewProvider, provideModelProvider));
    this.provideUpdateAddressPresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideUpdateAddressPresenterFactory.create(
                userModuleParam, updateAddressPresenterProvider));
    // The dialog depends only on the module and the view, so it could be wired independently of
    // the presenter chain.
    this.getSelectDialogProvider =
        DoubleCheck.provider(
            UserModule_GetSelectDialogFactory.create(userModuleParam, proivdeViewProvider));
  }

  @Override
  public void inject(UpdateAddressActivity activity) {
    injectUpdateAddressActivity(activity);
  }

  private UpdateAddressActivity injectUpdateAddressActivity(UpdateAddressActivity instance) {
    // Base-activity members first, then the activity's own dialog field.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideUpdateAddressPresenterProvider.get());
    // Throws a NullPointerException with this message if the AppComponent gives back null.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() builds the dialog and later injections receive the same instance.
    UpdateAddressActivity_MembersInjector.injectSelectRegionDialog(
        instance, getSelectDialogProvider.get());
    return instance;
  }

  /**
   * Builder requiring an AppComponent and a view; each setter throws on null.
   */
  private static final class Builder implements UpdateAddressComponent.Builder {
    private AppComponent appComponent;

    private UserContract.UpdateAddressView proivdeView;

    private UserModule userModule;

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder proivdeView(UserContract.UpdateAddressView view) {
      this.proivdeView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UpdateAddressComponent build() {
      // No module setter is declared, so the default UserModule is always used.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // build() fails with IllegalStateException if either required input was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(proivdeView, UserContract.UpdateAddressView.class);
      return new DaggerUpdateAddressComponent(userModule, appComponent, proivdeView);
    }
  }
}
