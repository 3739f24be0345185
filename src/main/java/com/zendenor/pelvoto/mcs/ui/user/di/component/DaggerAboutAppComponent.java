/*
 * Implements AboutAppComponent by wiring a chain of providers: the bound view and a cached
 * UserModel feed the presenter factory, and UserModule wraps that result as the cached
 * AboutAppPresenter contract. The nested Builder collects the AppComponent and the view, checks
 * them, and calls the private constructor, which runs initialize() once. inject() then fills the
 * activity's presenter and UI-thread observer fields. Because the outer presenter provider is
 * DoubleCheck-wrapped, every inject on one component instance gets the same presenter.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.AboutAppActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideAboutAppPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AboutAppPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AboutAppPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutAppComponent implements AboutAppComponent {
    private Provider<UserContract.AboutAppView> proivdeViewProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<UserContract.Model> provideModelProvider;

    private Provider<AboutAppPresenter> aboutAppPresenterProvider;
    private Provider<UserContract.AboutAppPresenter> provideAboutAppPresenterProvider;

    private final AppComponent appComponent;

    private DaggerAboutAppComponent(UserModule userModuleParam,
                                    AppComponent appComponentParam,
                                    UserContract.AboutAppView proivdeViewParam) {
        this.appComponent = appComponentParam;
        initialize(userModuleParam, appComponentParam, proivdeViewParam);
    }

    public static AboutAppComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final UserModule userModuleParam,
            final AppComponent appComponentParam,
            final UserContract.AboutAppView proivdeViewParam) {
        // Wraps the view the builder has already checked in a provider that returns that same
        // instance, so the presenter factory can take it like any other dependency.
        this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);

        // DoubleCheck caches the first UserModel it creates, so one model instance serves this
        // whole component.
        this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());

        // Must come after userModelProvider, since the module method receives it; the cached
        // result is the model the presenter here gets.
        this.provideModelProvider =
                DoubleCheck.provider(
                        UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));

        // Not cached by itself; caching happens in the module wrapper below, so an
        // AboutAppPresenter is built only when that wrapper first asks.
        this.aboutAppPresenterProvider =
                AboutAppPresenter_Factory.create(proivdeViewProvider, provideModelProvider);

        this.provideAboutAppPresenterProvider =
                DoubleCheck.provider(
                        UserModule_ProvideAboutAppPresenterFactory.create(
                                userModuleParam, aboutAppPresenterProvider));
    }

    @Override
    public void inject(AboutAppActivity activity) {
        injectAboutAppActivity(activity);
    }

    /**
     * Sets the presenter first, then the UI-thread observer taken from AppComponent. If
     * AppComponent returns null there, checkNotNull throws NullPointerException with the shown
     * message, and the activity is left with only its presenter set.
     */
    private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, provideAboutAppPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(
                instance,
                Preconditions.checkNotNull(
                        appComponent.uiThreadObs(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private static final class Builder implements AboutAppComponent.Builder {
        private AppComponent appComponent;

        private UserContract.AboutAppView proivdeView;

        private UserModule userModule;

        @Override
        public DaggerAboutAppComponent.Builder provideAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerAboutAppComponent.Builder proivdeView(UserContract.AboutAppView view) {
            this.proivdeView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public AboutAppComponent build() {
            // This Builder has no setter for UserModule, so this branch always runs and a fresh
            // module is used.
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            // Missing required inputs fail here with IllegalStateException naming the type, rather
            // than later as a null during injection.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (proivdeView == null) {
                throw new IllegalStateException(UserContract.AboutAppView.class.getCanonicalName() + " must be set");
            }
            return new DaggerAboutAppComponent(userModule, appComponent, proivdeView);
        }
    }
}
