/*
 * Builds the object graph for the login screen and injects it into a LoginActivity. The builder
 * collects the view and the AppComponent, creates a default StartupModule, and passes all three to
 * the constructor. The constructor wires a chain of providers: StartupModel goes through the
 * module into the contract model, the view and that model feed LoginPresenter, and the module
 * exposes that presenter as the contract presenter. Every provider except the view's is wrapped in
 * DoubleCheck, so each object is created once per component and then shared.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.startup.LoginActivity;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule_ProvideLoginPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule_ProvideSplashModelFactory;
import com.zendenor.pelvoto.mcs.ui.startup.model.StartupModel;
import com.zendenor.pelvoto.mcs.ui.startup.model.StartupModel_Factory;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.LoginPresenter;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.LoginPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {

    /**
     * Kept after construction because the UI-thread observable is read from it on every injection
     * rather than cached in a provider.
     */
    private final AppComponent appComponent;

    private Provider<StartupContract.LoginView> provideViewProvider;
    private Provider<StartupContract.LoginPresenter> provideLoginPresenterProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<StartupModel> startupModelProvider;
    private Provider<StartupContract.Model> provideSplashModelProvider;

    private DaggerLoginComponent(StartupModule startupModule, AppComponent appComponent,
                                  StartupContract.LoginView provideView) {
        this.appComponent = appComponent;

        initialize(startupModule, appComponent, provideView);
    }

    public static LoginComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory captures the provider fields it depends on when it is
     * created, so a provider must be assigned before any factory that reads it. Otherwise that
     * factory would capture null.
     */
    private void initialize(final StartupModule startupModule, final AppComponent appComponent,
            final StartupContract.LoginView provideView) {
        // The view is bound as a fixed instance, so every request returns exactly the object the
        // builder received.
        this.provideViewProvider = InstanceFactory.create(provideView);
        this.startupModelProvider = DoubleCheck.provider(StartupModel_Factory.create());
        this.provideSplashModelProvider =
                DoubleCheck.provider(
                        StartupModule_ProvideSplashModelFactory.create(startupModule, startupModelProvider));
        this.loginPresenterProvider =
                DoubleCheck.provider(
                        LoginPresenter_Factory.create(provideViewProvider, provideSplashModelProvider));
        this.provideLoginPresenterProvider =
                DoubleCheck.provider(
                        StartupModule_ProvideLoginPresenterFactory.create(
                                startupModule, loginPresenterProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    /**
     * Each call sets both fields. The presenter is the same instance for every activity injected
     * by this component. A null uiThreadObs from the AppComponent throws a NullPointerException
     * with the given message.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(
                instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private static final class Builder implements LoginComponent.Builder {
        private StartupModule startupModule;

        private AppComponent appComponent;

        private StartupContract.LoginView provideView;

        @Override
        public Builder provideView(StartupContract.LoginView view) {
            this.provideView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public LoginComponent build() {
            // The login builder interface has no module setter, so this field is always null at
            // this point and every build creates a fresh StartupModule.
            if (startupModule == null) {
                this.startupModule = new StartupModule();
            }
            // Throws IllegalStateException if appComponent or provideView was never called. The
            // setters already reject null, so only a missed call fails here.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(provideView, StartupContract.LoginView.class);
            return new DaggerLoginComponent(startupModule, appComponent, provideView);
        }
    }
}
