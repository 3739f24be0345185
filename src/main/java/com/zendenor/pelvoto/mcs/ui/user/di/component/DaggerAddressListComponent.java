/*
 * Implements AddressListComponent with a chain of providers: the bound view and a cached UserModel
 * build the AddressListPresenter, UserModule turns it into the presenter contract, and the view
 * also feeds UserModule's AddressListAdapter. The nested Builder takes an optional UserModule plus
 * the required AppComponent and view, and its build() calls the private constructor, which runs
 * initialize() once. inject() then sets the presenter, the UI-thread observer and the adapter on
 * the activity. The presenter and adapter providers are cached, so repeated injections from one
 * component share those objects.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.AddressListActivity;
import com.zendenor.pelvoto.mcs.ui.user.AddressListActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.adapter.AddressListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideAddressListAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideAddressListPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule_ProvideModelFactory;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel_Factory;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AddressListPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AddressListPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressListComponent implements AddressListComponent {
    private Provider<UserContract.AddressListView> proivdeViewProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<UserContract.Model> provideModelProvider;

    private Provider<AddressListPresenter> addressListPresenterProvider;
    private Provider<UserContract.AddressListPresenter> provideAddressListPresenterProvider;

    private Provider<AddressListAdapter> provideAddressListAdapterProvider;

    /**
     * Kept for uiThreadObs(), which is asked of AppComponent on each injection instead of being
     * cached here.
     */
    private final AppComponent appComponent;

    private DaggerAddressListComponent(UserModule userModuleParam,
                                       AppComponent appComponentParam,
                                       UserContract.AddressListView proivdeViewParam) {
        this.appComponent = appComponentParam;
        initialize(userModuleParam, appComponentParam, proivdeViewParam);
    }

    public static AddressListComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final UserModule userModuleParam,
            final AppComponent appComponentParam,
            final UserContract.AddressListView proivdeViewParam) {
        // Turns the view into a provider that returns that one instance, so both the presenter
        // factory and the adapter factory can depend on it.
        this.proivdeViewProvider = InstanceFactory.create(proivdeViewParam);

        this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create());

        // Depends on userModelProvider above, so this assignment must follow it; DoubleCheck keeps
        // one model per component.
        this.provideModelProvider =
                DoubleCheck.provider(
                        UserModule_ProvideModelFactory.create(userModuleParam, userModelProvider));

        // Cached here as well as in the module wrapper below, so the concrete AddressListPresenter
        // is created at most once per component.
        this.addressListPresenterProvider =
                DoubleCheck.provider(
                        AddressListPresenter_Factory.create(proivdeViewProvider, provideModelProvider));

        this.provideAddressListPresenterProvider =
                DoubleCheck.provider(
                        UserModule_ProvideAddressListPresenterFactory.create(
                                userModuleParam, addressListPresenterProvider));

        // The adapter needs only the module and the view, not the model or the presenter. It is
        // cached, so each inject reuses one adapter.
        this.provideAddressListAdapterProvider =
                DoubleCheck.provider(
                        UserModule_ProvideAddressListAdapterFactory.create(
                                userModuleParam, proivdeViewProvider));
    }

    @Override
    public void inject(AddressListActivity activity) {
        injectAddressListActivity(activity);
    }

    /**
     * Injects the base-class fields before the adapter; a null from uiThreadObs() throws
     * NullPointerException before the adapter is set.
     */
    private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, provideAddressListPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(
                instance,
                Preconditions.checkNotNull(
                        appComponent.uiThreadObs(),
                        "Cannot return null from a non-@Nullable component method"));
        AddressListActivity_MembersInjector.injectAddressListAdapter(
                instance, provideAddressListAdapterProvider.get());
        return instance;
    }

    private static final class Builder implements AddressListComponent.Builder {
        private AppComponent appComponent;

        private UserContract.AddressListView proivdeView;

        private UserModule userModule;

        @Override
        public DaggerAddressListComponent.Builder provideAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerAddressListComponent.Builder proivdeView(UserContract.AddressListView view) {
            this.proivdeView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerAddressListComponent.Builder proivdeModule(UserModule module) {
            // Rejects null at once; leaving this unset instead lets build() create a default
            // UserModule.
            this.userModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AddressListComponent build() {
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            // AppComponent and the view are required; a missing one raises IllegalStateException
            // carrying that type's canonical name.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (proivdeView == null) {
                throw new IllegalStateException(UserContract.AddressListView.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddressListComponent(userModule, appComponent, proivdeView);
        }
    }
}
