/*
 * Implements ExchangeResultComponent by chaining providers: the bound ExchangeResultView and a
 * cached UserModel feed ExchangeResultPresenter_Factory, and UserModule's cached wrapper exposes
 * the result as the presenter contract. The Builder must receive the AppComponent and the view.
 * build() fills in a default UserModule and hands all three to the private constructor, which runs
 * initialize() once. inject() sets the activity's presenter and UI-thread observer; since the
 * outer presenter provider is cached, one component always injects the same presenter.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.ExchangeResultActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideExchangeResultPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.ExchangeResultPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.ExchangeResultPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExchangeResultComponent implements ExchangeResultComponent {
    private Provider<UserContract.ExchangeResultView> proivdeViewProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<UserContract.Model> provideModelProvider;

    private Provider<ExchangeResultPresenter> exchangeResultPresenterProvider;
    private Provider<UserContract.ExchangeResultPresenter> provideExchangeResultPresenterProvider;

    private final AppComponent appComponent;

    private DaggerExchangeResultComponent(UserModule userModuleParam,
                                          AppComponent appComponentParam,
                                          UserContract.ExchangeResultView proivdeViewParam) {
        // Stored because injection later asks AppComponent for uiThreadObs(); the module and the
        // view are consumed in initialize().
        this.appComponent = appComponentParam;
        initialize(userModuleParam, appComponentParam, proivdeViewParam);
    }

    public static ExchangeResultComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final UserModule userModuleParam,
            final AppComponent appComponentParam,
            final UserContract.ExchangeResultView proivdeViewParam) {
        // Turns the checked view into a provider that returns that single instance for the
        // presenter factory.
        this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);

        // DoubleCheck makes the first UserModel the only one this component hands out.
        this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());

        // Uses userModelProvider, so it must be assigned after it; the cached model is what the
        // presenter receives.
        this.provideModelProvider =
                DoubleCheck.provider(
                        UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));

        // This factory creates a new presenter on each get(); the DoubleCheck wrapper below limits
        // that to one call per component.
        this.exchangeResultPresenterProvider =
                ExchangeResultPresenter_Factory.create(proivdeViewProvider, provideModelProvider);

        this.provideExchangeResultPresenterProvider =
                DoubleCheck.provider(
                        UserModule_ProvideExchangeResultPresenterFactory.create(
                                userModuleParam, exchangeResultPresenterProvider));
    }

    @Override
    public void inject(ExchangeResultActivity activity) {
        injectExchangeResultActivity(activity);
    }

    /**
     * The presenter is set before the UI-thread observer; a null from uiThreadObs() throws
     * NullPointerException with the shown message, after the presenter is already set.
     */
    private ExchangeResultActivity injectExchangeResultActivity(ExchangeResultActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, provideExchangeResultPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(
                instance,
                Preconditions.checkNotNull(
                        appComponent.uiThreadObs(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private static final class Builder implements ExchangeResultComponent.Builder {
        private AppComponent appComponent;

        private UserContract.ExchangeResultView proivdeView;

        private UserModule userModule;

        @Override
        public DaggerExchangeResultComponent.Builder provideAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerExchangeResultComponent.Builder proivdeView(UserContract.ExchangeResultView view) {
            this.proivdeView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ExchangeResultComponent build() {
            // No Builder method sets userModule, so a new UserModule is always created here.
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            // A missing AppComponent or view stops the build with IllegalStateException naming the
            // missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (proivdeView == null) {
                throw new IllegalStateException(UserContract.ExchangeResultView.class.getCanonicalName() + " must be set");
            }
            return new DaggerExchangeResultComponent(userModule, appComponent, proivdeView);
        }
    }
}
