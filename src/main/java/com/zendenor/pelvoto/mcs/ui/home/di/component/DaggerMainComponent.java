/*
 * Builds the object graph for MainActivity and injects it. The builder takes an AppComponent and a
 * MainView, and the module is always a new default HomeModule. initialize wires a presenter chain
 * from the view and a module-supplied model, plus five page providers that depend only on the
 * module. Injection sets the presenter, the UI-thread observer and five fragment fields on the
 * activity. Each provider other than the view's is DoubleCheck-wrapped, so each page fragment and
 * the presenter are created once per component and reused afterwards.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.MainActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideCustomerServicePageFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideFindPageFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomePageFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideMainPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideMinePageFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideShoppingCartPageFactory;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel_Factory;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MainPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MainPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {

    // region 变量

    private final AppComponent appComponent;

    /**
     * Returns the builder's view unchanged. Only the presenter chain uses it, not the page
     * providers.
     */
    private Provider<HomeContract.MainView> provideViewProvider;

    private Provider<HomeModel> homeModelProvider;

    /**
     * The module converts the cached raw HomeModel into the model the presenter is given.
     */
    private Provider<HomeContract.Model> provideHomeModelProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<HomeContract.MainPresenter> provideMainPresenterProvider;

    /**
     * The five page providers below need nothing but the module, so getting them creates no
     * presenter or model.
     */
    private Provider<HomepageFragment> provideHomePageProvider;

    /**
     * Holds the MCardFragment instance that is injected into the activity's mMCardFragment field.
     */
    private Provider<MCardFragment> provideCustomerServicePageProvider;

    private Provider<FindFragment> provideFindPageProvider;

    private Provider<ShoppingCartFragment> provideShoppingCartPageProvider;

    private Provider<MinePageFragment> provideMinePageProvider;

    // endregion

    // region 构造

    private DaggerMainComponent(
            HomeModule homeModuleParam,

            AppComponent appComponentParam,

            HomeContract.MainView homePageViewParam) {

        // Kept for the UI-thread observer, which is looked up on each injection rather than
        // cached.
        this.appComponent = appComponentParam;

        initialize(
                homeModuleParam,

                appComponentParam,

                homePageViewParam);
    }

    // endregion

    public static MainComponent.Builder builder() {
        return new DaggerMainComponent.Builder();
    }

    // region 初始化

    private void initialize(final HomeModule modelParam,

                            final AppComponent appComponentParam,

                            final HomeContract.MainView viewParam) {

        // Keep this order. Factories capture the provider fields passed in at creation, so the
        // view and model providers must be assigned before the presenter factory reads them.
        this.provideViewProvider = InstanceFactory.create(viewParam);

        this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());

        this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(modelParam, homeModelProvider));

        // The presenter receives the view and the module's model.
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideViewProvider, provideHomeModelProvider));

        this.provideMainPresenterProvider = DoubleCheck.provider(HomeModule_ProvideMainPresenterFactory.create(modelParam, mainPresenterProvider));

        // Each page is cached separately, so repeated injections through this component get the
        // same five fragment objects.
        this.provideHomePageProvider = DoubleCheck.provider(HomeModule_ProvideHomePageFactory.create(modelParam));

        this.provideCustomerServicePageProvider = DoubleCheck.provider(HomeModule_ProvideCustomerServicePageFactory.create(modelParam));

        this.provideFindPageProvider = DoubleCheck.provider(HomeModule_ProvideFindPageFactory.create(modelParam));

        this.provideShoppingCartPageProvider = DoubleCheck.provider(HomeModule_ProvideShoppingCartPageFactory.create(modelParam));

        this.provideMinePageProvider = DoubleCheck.provider(HomeModule_ProvideMinePageFactory.create(modelParam));
    }

    // endregion

    // region 方法

    @Override
    public void inject(MainActivity mainActivityParam) {

        injectMainActivity(mainActivityParam);
    }

    // endregion

    // region 私有方法

    private MainActivity injectMainActivity(MainActivity instance) {

        // The first call builds HomeModel, the module's model, MainPresenter and the module's
        // presenter, in that order. Later injections reuse them, still bound to the builder's
        // view.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.provideMainPresenterProvider.get());

        // Fetched on every injection, and a null result throws NullPointerException with this
        // message.
        BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(this.appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));

        // Each page fragment is created on its first get() here and reused on later injections
        // through this component.
        MainActivity_MembersInjector.injectMHomepageFragment(instance, this.provideHomePageProvider.get());

        // The MCardFragment from the provider named for the customer service page goes into
        // mMCardFragment.
        MainActivity_MembersInjector.injectMMCardFragment(instance, this.provideCustomerServicePageProvider.get());

        MainActivity_MembersInjector.injectMFindFragment(instance, this.provideFindPageProvider.get());

        MainActivity_MembersInjector.injectMShoppingCartFragment(instance, this.provideShoppingCartPageProvider.get());

        // The last of the five pages. The order of these page calls does not matter because none
        // of them depends on another.
        MainActivity_MembersInjector.injectMMineFragment(instance, this.provideMinePageProvider.get());

        return instance;
    }

    // endregion

    // region 内部类

    private static final class Builder implements MainComponent.Builder {

        // region 构造

        private Builder() {

        }

        // endregion

        // region 变量

        private AppComponent appComponent;

        private HomeModule homeModule;


        private HomeContract.MainView provideView;

        // endregion

        // region 方法

        @Override
        public DaggerMainComponent.Builder provideView(HomeContract.MainView provideViewParam) {

            // Rejects null with NullPointerException at once, and calling it again overwrites the
            // earlier view.
            provideView = Preconditions.checkNotNull(provideViewParam);

            return this;
        }

        @Override
        public DaggerMainComponent.Builder appComponent(AppComponent appComponentParam) {

            appComponent = Preconditions.checkNotNull(appComponentParam);

            return this;
        }

        @Override
        public MainComponent build() {

            // This builder has no module setter, so this branch always runs and creates a fresh
            // HomeModule.
            if (homeModule == null) {

                this.homeModule = new HomeModule();
            }

            // Throws IllegalStateException naming the type if appComponent is missing. The next
            // line does the same for the view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            Preconditions.checkBuilderRequirement(provideView, HomeContract.MainView.class);

            return new DaggerMainComponent(
                    homeModule,

                    appComponent,

                    provideView);
        }

        // endregion

    }

    // endregion
}
