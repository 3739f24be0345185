/*
 * Builds and injects the object graph for MCardFragment. The builder gathers an AppComponent, an
 * MCardView and an optional HomeModule, then the constructor wires the providers. inject sets only
 * the presenter and the UI-thread observer, since this screen gets no adapter. The presenter is
 * made from the view and a module-supplied model, and DoubleCheck caches every provider but the
 * view's, so one presenter and one model exist per component.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideMCardPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel_Factory;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MCardPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MCardPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMCardComponent implements MCardComponent {

    // region 变量

    private final AppComponent appComponent;

    /**
     * Always returns the view given to the builder. This provider is not cached because it wraps
     * an existing instance.
     */
    private Provider<HomeContract.MCardView> provideViewProvider;

    private Provider<HomeModel> homeModelProvider;

    /**
     * The module's model is built from the cached raw HomeModel and is the model the presenter
     * sees.
     */
    private Provider<HomeContract.Model> provideHomeModelProvider;

    private Provider<MCardPresenter> mCardPresenterProvider;

    private Provider<HomeContract.MCardPresenter> provideMCardPresenterProvider;

    // endregion

    // region 构造

    private DaggerMCardComponent(
            HomeModule homeModuleParam,

            AppComponent appComponentParam,

            HomeContract.MCardView homePageViewParam) {

        // Kept so each injection can ask AppComponent for the UI-thread observer.
        this.appComponent = appComponentParam;

        initialize(
                homeModuleParam,

                appComponentParam,

                homePageViewParam);
    }

    // endregion

    public static MCardComponent.Builder builder() {
        return new DaggerMCardComponent.Builder();
    }

    // region 初始化

    private void initialize(final HomeModule modelParam,

                            final AppComponent appComponentParam,

                            final HomeContract.MCardView viewParam) {

        // The order of these assignments is required. Each factory keeps the provider fields
        // passed in at creation, so a field used before it is assigned would be stored as null.
        this.provideViewProvider = InstanceFactory.create(viewParam);

        this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());

        this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(modelParam, homeModelProvider));

        // The presenter takes the view and the module's model.
        this.mCardPresenterProvider = DoubleCheck.provider(MCardPresenter_Factory.create(provideViewProvider, provideHomeModelProvider));

        // The module's presenter is what the fragment finally receives. It wraps or returns the
        // cached MCardPresenter, and is cached itself.
        this.provideMCardPresenterProvider = DoubleCheck.provider(HomeModule_ProvideMCardPresenterFactory.create(modelParam, mCardPresenterProvider));
    }

    // endregion

    // region 方法

    @Override
    public void inject(MCardFragment mCardFragmentParam) {

        injectMCardFragment(mCardFragmentParam);
    }

    // endregion

    // region 私有方法

    private MCardFragment injectMCardFragment(MCardFragment instance) {

        // The first get() creates the model and presenter chain. A later inject of another
        // fragment into this component reuses the presenter, still tied to the original view.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.provideMCardPresenterProvider.get());

        // Looked up on every call, and a null result raises NullPointerException with this
        // message.
        BaseFragment_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(this.appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    // endregion

    // region 内部类

    private static final class Builder implements MCardComponent.Builder {

        // region 构造

        private Builder() {

        }

        // endregion

        // region 变量

        private AppComponent appComponent;

        private HomeModule homeModule;


        private HomeContract.MCardView provideView;

        // endregion

        // region 方法

        @Override
        public DaggerMCardComponent.Builder provideView(HomeContract.MCardView provideViewParam) {

            // Throws NullPointerException immediately on a null view, and a later call replaces
            // the stored one.
            provideView = Preconditions.checkNotNull(provideViewParam);

            return this;
        }

        @Override
        public DaggerMCardComponent.Builder provideModule(HomeModule provideModuleParam) {

            // Explicitly passing a module overrides the default created in build.
            homeModule = Preconditions.checkNotNull(provideModuleParam);

            return this;
        }

        @Override
        public DaggerMCardComponent.Builder appComponent(AppComponent appComponentParam) {

            appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public MCardComponent build() {

            // Without a module from provideModule, a default HomeModule is used.
            if (homeModule == null) {

                this.homeModule = new HomeModule();
            }

            // Throws IllegalStateException if appComponent was not set. provideView gets the same
            // check next.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            Preconditions.checkBuilderRequirement(provideView, HomeContract.MCardView.class);

            return new DaggerMCardComponent(
                    homeModule,

                    appComponent,

                    provideView);
        }

        // endregion

    }

    // endregion
}
