/*
 * Builds the object graph for FindFragment and injects it. The builder collects an AppComponent, a
 * FindView and an optional HomeModule, and the constructor then wires a chain of providers. inject
 * fills the fragment's presenter, UI-thread observer and list adapter fields. The presenter is
 * made from the view plus a HomeModel passed through the module, while the adapter comes from the
 * module and view alone. Every provider except the view's is wrapped by DoubleCheck, so its value
 * is built on the first get() and reused for as long as this component lives.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideFindListAdapterFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideFindPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel_Factory;
import com.zendenor.pelvoto.mcs.ui.home.presenter.FindPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.FindPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindComponent implements FindComponent {

    // region 变量

    private final AppComponent appComponent;

    /**
     * Returns exactly the view given to the builder. The presenter and adapter factories share it,
     * so both are bound to the same view.
     */
    private Provider<HomeContract.FindView> provideViewProvider;

    private Provider<HomeModel> homeModelProvider;

    /**
     * This is the second step of the model chain: the cached raw HomeModel goes through the
     * module, and the module's result is what the presenter receives.
     */
    private Provider<HomeContract.Model> provideHomeModelProvider;

    private Provider<FindPresenter> findPresenterProvider;

    private Provider<HomeContract.FindPresenter> provideFindPresenterProvider;

    private Provider<RecomInfoListAdapter> provideFindListAdapterProvider;

    // endregion

    // region 构造

    private DaggerFindComponent(
            HomeModule homeModuleParam,

            AppComponent appComponentParam,

            HomeContract.FindView homePageViewParam) {

        // Kept because the UI-thread observer is fetched from it again at every injection instead
        // of being cached in a provider.
        this.appComponent = appComponentParam;

        initialize(
                homeModuleParam,

                appComponentParam,

                homePageViewParam);
    }

    // endregion

    public static FindComponent.Builder builder() {
        return new DaggerFindComponent.Builder();
    }

    // region 初始化

    private void initialize(final HomeModule modelParam,

                            final AppComponent appComponentParam,

                            final HomeContract.FindView viewParam) {

        // Order matters here. Each factory keeps the provider fields passed to it when it is
        // created, so using a field before it is assigned would hand the factory null and fail on
        // the first get().
        this.provideViewProvider = InstanceFactory.create(viewParam);

        this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());

        this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(modelParam, homeModelProvider));

        // The presenter gets the view and the module-supplied model, not the raw HomeModel
        // provider.
        this.findPresenterProvider = DoubleCheck.provider(FindPresenter_Factory.create(provideViewProvider, provideHomeModelProvider));

        this.provideFindPresenterProvider = DoubleCheck.provider(HomeModule_ProvideFindPresenterFactory.create(modelParam, findPresenterProvider));

        this.provideFindListAdapterProvider = DoubleCheck.provider(HomeModule_ProvideFindListAdapterFactory.create(modelParam, provideViewProvider));
    }

    // endregion

    // region 方法

    @Override
    public void inject(FindFragment findFragmentParam) {

        injectFindFragment(findFragmentParam);
    }

    // endregion

    // region 私有方法

    private FindFragment injectFindFragment(FindFragment instance) {

        // The first get() builds the whole chain: HomeModel, then the module's model, then
        // FindPresenter, then the module's presenter. A second inject on the same component hands
        // out that same presenter, still tied to the builder's view.
        BaseFragment_MembersInjector.injectMPresenter(instance, provideFindPresenterProvider.get());

        // Not cached: uiThreadObs() is called on every injection, and a null result throws
        // NullPointerException with this message.
        BaseFragment_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));

        FindFragment_MembersInjector.injectMActivitiesAdapter(instance, provideFindListAdapterProvider.get());

        return instance;
    }

    // endregion

    // region 内部类

    private static final class Builder implements FindComponent.Builder {

        // region 构造

        private Builder() {

        }

        // endregion

        // region 变量

        private AppComponent appComponent;

        private HomeModule homeModule;


        private HomeContract.FindView provideView;

        // endregion

        // region 方法

        @Override
        public DaggerFindComponent.Builder provideView(HomeContract.FindView provideViewParam) {

            // A null view is rejected at once with NullPointerException, and calling this again
            // replaces the earlier value.
            provideView = Preconditions.checkNotNull(provideViewParam);

            return this;
        }

        @Override
        public DaggerFindComponent.Builder provideModule(HomeModule provideModuleParam) {

            homeModule = Preconditions.checkNotNull(provideModuleParam);

            return this;
        }

        @Override
        public DaggerFindComponent.Builder appComponent(AppComponent appComponentParam) {

            appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public FindComponent build() {

            // The module is optional. If provideModule was never called, a default HomeModule is
            // created here.
            if (homeModule == null) {

                this.homeModule = new HomeModule();
            }

            // Throws IllegalStateException naming the type if appComponent or provideView was
            // never set. The module needs no such check because it already has a default.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            Preconditions.checkBuilderRequirement(provideView, HomeContract.FindView.class);

            return new DaggerFindComponent(
                    homeModule,

                    appComponent,

                    provideView);
        }

        // endregion

    }

    // endregion
}
