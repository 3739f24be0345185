/*
 * Builds the object graph for HomepageFragment and injects it. The builder takes an AppComponent,
 * a HomePageView and an optional HomeModule, and initialize links the providers in dependency
 * order. Injection then sets the presenter, the UI-thread observer and two list adapters on the
 * fragment. The presenter is made from the view and a module-supplied model, while each adapter
 * comes from the module and the view. Apart from the view, every provider is DoubleCheck-wrapped,
 * so each object is made once per component on the first get() and then reused.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomepageActivitiesListAdatperFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomepagePresenterFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomepageRecomGoodsListAdatperFactory;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel_Factory;
import com.zendenor.pelvoto.mcs.ui.home.presenter.HomepagePresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.HomepagePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomepageComponent implements HomepageComponent {

    // region 变量

    private final AppComponent appComponent;

    /**
     * Hands back the one view passed to the builder. The presenter factory and both adapter
     * factories read it.
     */
    private Provider<HomeContract.HomePageView> provideViewProvider;

    private Provider<HomeModel> homeModelProvider;

    /**
     * The module turns the cached HomeModel into the HomeContract.Model that the presenter depends
     * on.
     */
    private Provider<HomeContract.Model> provideHomeModelProvider;

    private Provider<HomepagePresenter> homepagePresenterProvider;

    private Provider<HomeContract.HomepagePresenter> provideHomepagePresenterProvider;

    /**
     * The activities adapter and the goods adapter share a type but are cached separately, so each
     * field gets its own module method's result.
     */
    private Provider<RecomInfoListAdapter> provideHomepageActivitiesListAdatperProvider;

    private Provider<RecomInfoListAdapter> provideHomepageRecomGoodsListAdatperProvider;

    // endregion

    // region 构造

    private DaggerHomepageComponent(
            HomeModule homeModuleParam,

            AppComponent appComponentParam,

            HomeContract.HomePageView homePageViewParam) {

        // Held for the per-injection uiThreadObs() lookup, which is not wrapped in a provider.
        this.appComponent = appComponentParam;

        initialize(
                homeModuleParam,

                appComponentParam,

                homePageViewParam);
    }

    // endregion

    public static HomepageComponent.Builder builder() {
        return new DaggerHomepageComponent.Builder();
    }

    // region 初始化

    private void initialize(final HomeModule modelParam,

                            final AppComponent appComponentParam,

                            final HomeContract.HomePageView viewParam) {

        // The assignments below must stay in this order. Each factory captures the provider fields
        // it is given when it is created, and a field not yet assigned would be captured as null.
        this.provideViewProvider = InstanceFactory.create(viewParam);

        this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());

        this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(modelParam, homeModelProvider));

        // The presenter is built from the view and the module's model. Changing either upstream
        // provider changes what it receives.
        this.homepagePresenterProvider = DoubleCheck.provider(HomepagePresenter_Factory.create(provideViewProvider, provideHomeModelProvider));

        this.provideHomepagePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomepagePresenterFactory.create(modelParam, homepagePresenterProvider));

        // Both adapter factories take only the module and the view. Neither depends on the
        // presenter or the model.
        this.provideHomepageActivitiesListAdatperProvider = DoubleCheck.provider(HomeModule_ProvideHomepageActivitiesListAdatperFactory.create(modelParam, provideViewProvider));

        this.provideHomepageRecomGoodsListAdatperProvider = DoubleCheck.provider(
                HomeModule_ProvideHomepageRecomGoodsListAdatperFactory.create(modelParam, provideViewProvider));
    }

    // endregion

    // region 方法

    @Override
    public void inject(HomepageFragment homepageFragmentParam) {

        injectHomepageFragment(homepageFragmentParam);
    }

    // endregion

    // region 私有方法

    private HomepageFragment injectHomepageFragment(HomepageFragment instance) {

        // The first call creates HomeModel, the module's model, HomepagePresenter and the module's
        // presenter, in that order. Later injections on this component reuse that presenter, which
        // stays bound to the builder's view.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.provideHomepagePresenterProvider.get());

        // The observer is fetched anew each time. A null from AppComponent throws
        // NullPointerException with this message.
        BaseFragment_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(this.appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));

        // Unlike the presenter, neither adapter needs the model, so getting them here creates only
        // the adapter objects themselves.
        HomepageFragment_MembersInjector.injectMActivitiesAdapter(instance, this.provideHomepageActivitiesListAdatperProvider.get());

        HomepageFragment_MembersInjector.injectMGoodsAdapter(instance, this.provideHomepageRecomGoodsListAdatperProvider.get());

        return instance;
    }

    // endregion

    // region 内部类

    private static final class Builder implements HomepageComponent.Builder {

        // region 构造

        private Builder() {

        }

        // endregion

        // region 变量

        private AppComponent appComponent;

        private HomeModule homeModule;


        private HomeContract.HomePageView provideView;

        // endregion

        // region 方法

        @Override
        public DaggerHomepageComponent.Builder provideView(HomeContract.HomePageView provideViewParam) {

            // Throws NullPointerException straight away on null, and repeated calls overwrite the
            // stored view.
            provideView = Preconditions.checkNotNull(provideViewParam);

            return this;
        }

        @Override
        public DaggerHomepageComponent.Builder provideModule(HomeModule provideModuleParam) {

            // A null module is rejected here as well. Leaving this setter uncalled is the way to
            // get the default module.
            homeModule = Preconditions.checkNotNull(provideModuleParam);

            return this;
        }

        @Override
        public DaggerHomepageComponent.Builder appComponent(AppComponent appComponentParam) {

            appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public HomepageComponent build() {

            // Fallback for an unset module: a plain new HomeModule.
            if (homeModule == null) {

                this.homeModule = new HomeModule();
            }

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            // Fails with IllegalStateException if no view was supplied. The same check is made for
            // appComponent on the line above.
            Preconditions.checkBuilderRequirement(provideView, HomeContract.HomePageView.class);

            return new DaggerHomepageComponent(
                    homeModule,

                    appComponent,

                    provideView);
        }

        // endregion

    }

    // endregion
}
