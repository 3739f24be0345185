/*
 * Implements GiftDetailComponent by linking providers: the bound GiftDetailView and a cached
 * UserModel go into GiftDetailPresenter_Factory, and UserModule wraps that presenter and caches it
 * as the contract type. The Builder collects the AppComponent and the view, rejects null or
 * missing values, and supplies its own UserModule before constructing the component, whose
 * constructor runs initialize() once. inject() then sets the presenter and the UI-thread observer
 * on GiftDetailActivity; cached providers mean repeated injections from one component share the
 * same presenter and model.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.GiftDetailActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideGiftDetailPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftDetailPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftDetailComponent implements GiftDetailComponent {
    private Provider<UserContract.GiftDetailView> proivdeViewProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<UserContract.Model> provideModelProvider;

    private Provider<GiftDetailPresenter> giftDetailPresenterProvider;
    private Provider<UserContract.GiftDetailPresenter> provideGiftDetailPresenterProvider;

    private final AppComponent appComponent;

    private DaggerGiftDetailComponent(UserModule userModuleParam,
                                      AppComponent appComponentParam,
                                      UserContract.GiftDetailView proivdeViewParam) {
        // Only AppComponent is kept beyond construction, because injection calls its uiThreadObs()
        // each time.
        this.appComponent = appComponentParam;
        initialize(userModuleParam, appComponentParam, proivdeViewParam);
    }

    public static GiftDetailComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final UserModule userModuleParam,
            final AppComponent appComponentParam,
            final UserContract.GiftDetailView proivdeViewParam) {
        // The view becomes a provider that always returns this instance, so it can be passed to
        // the presenter factory.
        this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);

        // Cached with DoubleCheck, so the first UserModel built is reused for the life of this
        // component.
        this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());

        // Must follow userModelProvider, which it takes as input; its own result is cached as
        // well.
        this.provideModelProvider =
                DoubleCheck.provider(
                        UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));

        // Uncached: each get() builds a fresh GiftDetailPresenter, but only the cached module
        // wrapper below calls it.
        this.giftDetailPresenterProvider =
                GiftDetailPresenter_Factory.create(proivdeViewProvider, provideModelProvider);

        this.provideGiftDetailPresenterProvider =
                DoubleCheck.provider(
                        UserModule_ProvideGiftDetailPresenterFactory.create(
                                userModuleParam, giftDetailPresenterProvider));
    }

    @Override
    public void inject(GiftDetailActivity activity) {
        injectGiftDetailActivity(activity);
    }

    /**
     * Injects the presenter, then the UI-thread observer; if AppComponent yields null,
     * checkNotNull throws NullPointerException and the observer field stays unset.
     */
    private GiftDetailActivity injectGiftDetailActivity(GiftDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, provideGiftDetailPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(
                instance,
                Preconditions.checkNotNull(
                        appComponent.uiThreadObs(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private static final class Builder implements GiftDetailComponent.Builder {
        private AppComponent appComponent;

        private UserContract.GiftDetailView proivdeView;

        private UserModule userModule;

        @Override
        public DaggerGiftDetailComponent.Builder provideAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerGiftDetailComponent.Builder proivdeView(UserContract.GiftDetailView view) {
            this.proivdeView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public GiftDetailComponent build() {
            // The Builder has no UserModule setter, so this default always applies.
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            // A missing AppComponent or view raises IllegalStateException with the type's
            // canonical name before any provider is built.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (proivdeView == null) {
                throw new IllegalStateException(UserContract.GiftDetailView.class.getCanonicalName() + " must be set");
            }
            return new DaggerGiftDetailComponent(userModule, appComponent, proivdeView);
        }
    }
}
