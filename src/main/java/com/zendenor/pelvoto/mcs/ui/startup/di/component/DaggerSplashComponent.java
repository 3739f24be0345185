/*
 * Builds the object graph for the splash screen and injects it into a SplashActivity. The builder
 * takes the view, the AppComponent and an optional StartupModule, and creates a new module when
 * none is given. The constructor wires StartupModel through the module into the contract model.
 * SplashPresenter is built from the view and that model, and the module exposes it as the contract
 * presenter. A launch-agreement dialog is also built by the module from the view alone. All
 * providers except the view's are DoubleCheck-wrapped, so each object is created once per
 * component.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.startup.SplashActivity;
import com.zendenor.pelvoto.mcs.ui.startup.SplashActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule_ProvideLaunchAgreementDialogFactory;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule_ProvideSplashModelFactory;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule_ProvideSplashPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.startup.model.StartupModel;
import com.zendenor.pelvoto.mcs.ui.startup.model.StartupModel_Factory;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.SplashPresenter;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.SplashPresenter_Factory;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
    /**
     * Kept so the UI-thread observable can be fetched from it on each injection; it is not wrapped
     * in a provider.
     */
    private final AppComponent appComponent;

    private Provider<StartupContract.SplashView> provideViewProvider;
    private Provider<StartupContract.SplashPresenter> provideSplashPresenterProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private Provider<StartupModel> startupModelProvider;
    private Provider<StartupContract.Model> provideSplashModelProvider;
    private Provider<SimpleUiDialog> provideLaunchAgreementDialogProvider;

    private DaggerSplashComponent(StartupModule startupModule, AppComponent appComponent,
                                  StartupContract.SplashView provideView) {
        this.appComponent = appComponent;

        initialize(startupModule, appComponent, provideView);
    }

    public static SplashComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider fields it depends on at creation, so dependencies are
     * assigned first. The dialog provider needs only the module and the view provider, so it could
     * sit anywhere after the view line.
     */
    private void initialize(final StartupModule startupModule, final AppComponent appComponent,
            final StartupContract.SplashView provideView) {
        // Wrapping the builder's view as a fixed instance lets both the presenter and the dialog
        // receive the very same view object.
        this.provideViewProvider = InstanceFactory.create(provideView);
        this.startupModelProvider = DoubleCheck.provider(StartupModel_Factory.create());
        this.provideSplashModelProvider =
                DoubleCheck.provider(
                        StartupModule_ProvideSplashModelFactory.create(startupModule, startupModelProvider));
        this.splashPresenterProvider =
                DoubleCheck.provider(
                        SplashPresenter_Factory.create(provideViewProvider, provideSplashModelProvider));
        this.provideSplashPresenterProvider =
                DoubleCheck.provider(
                        StartupModule_ProvideSplashPresenterFactory.create(
                                startupModule, splashPresenterProvider));
        this.provideLaunchAgreementDialogProvider =
                DoubleCheck.provider(
                        StartupModule_ProvideLaunchAgreementDialogFactory.create(
                                startupModule, provideViewProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    /**
     * The presenter and UI-thread observable go through the base-activity injector, then the
     * dialog through the splash-specific one. The dialog is created on the first get and reused
     * for later injections from this component.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenterProvider.get());
        // Fails with a NullPointerException carrying this message if the AppComponent returns
        // null.
        BaseActivity_MembersInjector.injectMUiThreadObs(
                instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
        SplashActivity_MembersInjector.injectMLaunchAgreementDialog(
                instance, provideLaunchAgreementDialogProvider.get());
        return instance;
    }

    private static final class Builder implements SplashComponent.Builder {
        private StartupModule startupModule;

        private AppComponent appComponent;

        private StartupContract.SplashView provideView;

        @Override
        public Builder provideView(StartupContract.SplashView view) {
            this.provideView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Lets a caller supply its own StartupModule instance; a null argument throws a
         * NullPointerException.
         */
        @Override
        public Builder provideModule(StartupModule module) {
            this.startupModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SplashComponent build() {
            // When provideModule was not called, a default module is created so the factories
            // never receive a null module.
            if (startupModule == null) {
                this.startupModule = new StartupModule();
            }
            // Throws IllegalStateException naming the missing type if appComponent or provideView
            // was skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(provideView, StartupContract.SplashView.class);
            return new DaggerSplashComponent(startupModule, appComponent, provideView);
        }
    }
}
