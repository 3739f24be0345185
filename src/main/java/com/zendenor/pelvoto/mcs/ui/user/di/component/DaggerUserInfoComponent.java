/*
 * Assembles the objects the user info screen needs and injects them into a UserInfoActivity. The
 * builder takes the AppComponent and the view, and build() supplies a default UserModule.
 * initialize() chains view, model and presenter providers and adds an EditTextDialog provider
 * built from the view. inject() fills the base-activity presenter and observer, then the
 * activity's own presenter field and the dialog. All but the view are cached per component by
 * DoubleCheck.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.UserInfoActivity;
import com.zendenor.pelvoto.mcs.ui.user.UserInfoActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_GetEditTextDialogFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideUserInfoPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UserInfoPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UserInfoPresenter_Factory;
import com.zendenor.pelvoto.mcs.ui.view.dialog.EditTextDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserInfoComponent implements UserInfoComponent {
  /**
   * Retained so inject() can read the UI-thread observer from it each time.
   */
  private final AppComponent appComponent;

  private Provider<UserContract.UserInfoView> proivdeViewProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideModelProvider;

  /**
   * Concrete presenter provider, used both to build the contract binding and directly for the
   * activity's own presenter field.
   */
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private Provider<UserContract.UserInfoPresenter> provideUserInfoPresenterProvider;

  /**
   * Provides the text-entry dialog, created once per component.
   */
  private Provider<EditTextDialog> getEditTextDialogProvider;

  private DaggerUserInfoComponent(
      UserModule userModuleParam,
      AppComponent appComponentParam,
      UserContract.UserInfoView proivdeViewParam) {
    this.appComponent = appComponentParam;
    // inject() assumes every provider field was assigned here.
    initialize(userModuleParam, appComponentParam, proivdeViewParam);
  }

  public static UserInfoComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserModule userModuleParam,
      final AppComponent appComponentParam,
      final UserContract.UserInfoView proivdeViewParam) {
    // Shared by the presenter and dialog factories.
    this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());
    // Model binding built on the cached UserModel, giving one model per component.
    this.provideModelProvider =
        DoubleCheck.provider(UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));
    // Must follow the view and model providers it is given.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(proivdeViewProvider, provideModelProvider));
    this.provideUserInfoPresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserInfoPresenterFactory.create(
                userModuleParam, userInfoPresenterProvider));
    // The dialog needs only the module and the view.
    this.getEditTextDialogProvider =
        DoubleCheck.provider(
            UserModule_GetEditTextDialogFactory.create(userModuleParam, proivdeViewProvider));
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    // The base field gets the contract-typed presenter from the module binding.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideUserInfoPresenterProvider.get());
    // A null observer from the AppComponent makes this throw a NullPointerException with the given
    // message.
    BaseActivity_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    // The activity's own field gets the concrete presenter from the cached provider, the same
    // provider the contract binding above was built from.
    UserInfoActivity_MembersInjector.injectPresenter(instance, userInfoPresenterProvider.get());
    // The first get() creates the dialog; later injections reuse it.
    UserInfoActivity_MembersInjector.injectEditTextDialog(
        instance, getEditTextDialogProvider.get());
    return instance;
  }

  /**
   * Builder for two required inputs; null arguments fail immediately in checkNotNull.
   */
  private static final class Builder implements UserInfoComponent.Builder {
    private AppComponent appComponent;

    private UserContract.UserInfoView proivdeView;

    private UserModule userModule;

    @Override
    public Builder provideAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder proivdeView(UserContract.UserInfoView view) {
      this.proivdeView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserInfoComponent build() {
      // No module setter is declared, so a fresh UserModule is always created here.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // build() throws IllegalStateException naming whichever required input was not provided.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(proivdeView, UserContract.UserInfoView.class);
      return new DaggerUserInfoComponent(userModule, appComponent, proivdeView);
    }
  }
}
