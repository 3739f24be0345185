/*
 * Supplies MinePageFragment's dependencies from one provider graph that is built once per
 * component instance. The builder takes a MineView and the AppComponent and always creates its own
 * HomeModule. The constructor then chains the providers: HomeModel feeds HomeModule's model
 * binding, which together with the view builds MinePresenter, which in turn feeds HomeModule's
 * presenter binding. inject hands the fragment that presenter plus the app component's UI-thread
 * observable.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideHomeModelFactory;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule_ProvideMinePresenterFactory;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel_Factory;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MinePresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MinePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMineComponent implements MineComponent {
  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.MineView> provideViewProvider;

  private Provider<HomeContract.MinePresenter> provideMinePresenterProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Kept as a field because each injection asks it for uiThreadObs again instead of caching the
   * first result.
   */
  private final AppComponent appComponent;

  private DaggerMineComponent(
      HomeModule homeModuleParam,
      AppComponent appComponentParam,
      HomeContract.MineView provideViewParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam, provideViewParam);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HomeModule homeModuleParam,
      final AppComponent appComponentParam,
      final HomeContract.MineView provideViewParam) {
    // Providers are assigned in dependency order because each factory captures the provider object
    // when it is created; creating one before its input field is set would capture null.
    this.provideViewProvider = InstanceFactory.create(provideViewParam);
    // DoubleCheck memoizes, so one component instance creates at most one model and one presenter,
    // however many fragments it injects.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create());
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeModelFactory.create(homeModuleParam, homeModelProvider));
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(provideViewProvider, provideHomeModelProvider));
    this.provideMinePresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvideMinePresenterFactory.create(homeModuleParam, minePresenterProvider));
  }

  @Override
  public void inject(MinePageFragment fragment) {
    injectMinePageFragment(fragment);
  }

  private MinePageFragment injectMinePageFragment(MinePageFragment instance) {
    // A second fragment injected by the same component receives the same presenter, still bound to
    // the view given to the builder.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideMinePresenterProvider.get());
    BaseFragment_MembersInjector.injectMUiThreadObs(
        instance,
        Preconditions.checkNotNull(
            appComponent.uiThreadObs(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements MineComponent.Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private HomeContract.MineView provideView;

    @Override
    public Builder provideView(HomeContract.MineView view) {
      this.provideView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MineComponent build() {
      // This builder has no provideModule setter, so homeModule is null here and a fresh default
      // HomeModule is created on every build.
      if (this.homeModule == null) {
        this.homeModule = new HomeModule();
      }
      // A missing appComponent or view fails here with IllegalStateException; the setters already
      // reject explicit nulls.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(provideView, HomeContract.MineView.class);
      return new DaggerMineComponent(homeModule, appComponent, provideView);
    }
  }
}
