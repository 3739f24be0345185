/*
 * Wires the hybrid screen's objects together and injects them into a HybridFragment or a
 * HybridActivity. A caller gets a Builder from builder(), supplies the View and the AppComponent,
 * and calls build(); the constructor then runs initialize(), which chains providers so the
 * presenter receives the view, model, JS handler and router. Every binding except the supplied
 * view is wrapped in DoubleCheck, so each object is created on its first get() and reused for the
 * life of this component. The inject methods are what trigger those first creations.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.component;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridActivity;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridFragment;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridView;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule_ProvideHybridModelFactory;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule_ProvideHybridPresenterFactory;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule_ProvideHybridRouterFactory;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule_ProvideHybridViewFactory;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule_ProvideJsHandlerFactory;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.HybridModel;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.HybridModel_Factory;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;
import com.zendenor.pelvoto.mcs.ui.hybrid.presenter.HybridPresenter;
import com.zendenor.pelvoto.mcs.ui.hybrid.presenter.HybridPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHybridComponent implements HybridComponent {
    /**
     * Source of uiThreadObs for both inject paths; it is kept as a field and read on each
     * injection rather than wrapped in a provider.
     */
    private final AppComponent appComponent;

    /**
     * Wraps the exact View passed to Builder.provideView; every module binding below reads the
     * view through this provider.
     */
    private Provider<HybridContract.View> provideViewProvider;

    /**
     * Two providers exist for the model: the concrete HybridModel and its HybridContract.Model
     * binding. Both are scoped, and the binding returns what the first gives, so they hand out one
     * instance.
     */
    private Provider<HybridModel> hybridModelProvider;
    private Provider<HybridContract.Model> provideHybridModelProvider;

    private Provider<JsHandler> provideJsHandlerProvider;
    private Provider<HybridRouter> provideHybridRouterProvider;

    /**
     * Same pairing as the model: the concrete presenter, then its contract binding, which is what
     * the inject methods use.
     */
    private Provider<HybridPresenter> hybridPresenterProvider;
    private Provider<HybridContract.Presenter> provideHybridPresenterProvider;

    private Provider<HybridView> provideHybridViewProvider;

    private DaggerHybridComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        initialize(builder);
    }

    public static HybridComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates providers in dependency order, because each create() call takes the providers it
     * needs as arguments. Moving a line above one of its inputs would pass a still-null field.
     * Nothing is constructed here; DoubleCheck defers each object to its first get().
     */
    private void initialize(final Builder builder) {
        this.provideViewProvider =
                InstanceFactory.create(builder.provideView);

        //Provider依赖项的声明、实例化
        this.hybridModelProvider = DoubleCheck.provider(HybridModel_Factory.create());

        this.provideHybridModelProvider =
                DoubleCheck.provider(
                        HybridModule_ProvideHybridModelFactory.create(builder.hybridModule, hybridModelProvider));

        this.provideJsHandlerProvider =
                DoubleCheck.provider(
                        HybridModule_ProvideJsHandlerFactory.create(
                                builder.hybridModule, provideViewProvider));

        this.provideHybridRouterProvider =
                DoubleCheck.provider(
                        HybridModule_ProvideHybridRouterFactory.create(
                                builder.hybridModule, provideViewProvider));

        //@Inject注解的类生成的类（Presenter_Factory.create）中，在转换时会将依赖项转换为对应的Provider，在create方法中依赖的参数都是Provider类型，
        // 使用时，通过参数传进来的 和 依赖项Provider.get()使用。
        this.hybridPresenterProvider =
                DoubleCheck.provider(
                        HybridPresenter_Factory.create(
                                provideViewProvider,
                                provideHybridModelProvider,
                                provideJsHandlerProvider,
                                provideHybridRouterProvider));

        this.provideHybridPresenterProvider =
                DoubleCheck.provider(
                        HybridModule_ProvideHybridPresenterFactory.create(
                                builder.hybridModule, hybridPresenterProvider));

        this.provideHybridViewProvider =
                DoubleCheck.provider(
                        HybridModule_ProvideHybridViewFactory.create(
                                builder.hybridModule, provideViewProvider));
    }

    @Override
    public void inject(HybridFragment fragment) {
        injectHybridFragment(fragment);
    }

    @Override
    public void inject(HybridActivity activity) {
        injectHybridActivity(activity);
    }

    private HybridFragment injectHybridFragment(HybridFragment instance) {
        // The first get() builds the presenter and, through it, the model, JS handler and router.
        // Later injections with this same component reuse them, so a fragment and an activity
        // injected by one component share one presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, provideHybridPresenterProvider.get());
        // Throws NullPointerException with this message if the AppComponent returns null.
        BaseFragment_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
        // HybridView is built from view.getBaseActivity() on its first get, so the supplied View
        // must already return its activity when inject runs.
        HybridFragment_MembersInjector.injectMHybridView(instance, provideHybridViewProvider.get());
        return instance;
    }

    private HybridActivity injectHybridActivity(HybridActivity instance) {
        // Same three injections as the fragment path, but through the activity base class
        // injectors.
        BaseActivity_MembersInjector.injectMPresenter(instance, provideHybridPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(instance, Preconditions.checkNotNull(appComponent.uiThreadObs(), "Cannot return null from a non-@Nullable component method"));
        HybridActivity_MembersInjector.injectMHybridView(instance, provideHybridViewProvider.get());
        return instance;
    }

    private static final class Builder implements HybridComponent.Builder {
        private HybridModule hybridModule;

        private AppComponent appComponent;

        private HybridContract.View provideView;

        @Override
        public Builder provideView(HybridContract.View view) {
            this.provideView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HybridComponent build() {
            // This builder has no setter for the module, so build() always creates a fresh
            // HybridModule.
            if (hybridModule == null) {
                this.hybridModule = new HybridModule();
            }
            // Fails with an exception naming the missing type if appComponent(...) or
            // provideView(...) was never called; both setters also reject null up front.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(provideView, HybridContract.View.class);
            return new DaggerHybridComponent(this);
        }
    }
}
