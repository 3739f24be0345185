/*
 * Implements AppComponent by wiring its providers once, at construction. The Application is
 * wrapped as an instance provider that feeds a cached Gson provider, and a cached
 * FragmentLifecycleImpl provider feeds a cached ActivityLifecycleImpl provider. Gson and the
 * lifecycle objects are therefore created once per component, on first request. Each uiThreadObs
 * call instead builds a new Observable through the UIModule kept in a field. Callers go through
 * builder(), set the Application, then call build().
 */
package com.zendenor.pelvoto.mcs.main.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zendenor.pelvoto.mcs.main.delegate.ActivityLifecycleImpl;
import com.zendenor.pelvoto.mcs.main.delegate.ActivityLifecycleImpl_Factory;
import com.zendenor.pelvoto.mcs.main.delegate.AppDelegate;
import com.zendenor.pelvoto.mcs.main.delegate.AppDelegate_MembersInjector;
import com.zendenor.pelvoto.mcs.main.delegate.FragmentLifecycleImpl;
import com.zendenor.pelvoto.mcs.main.delegate.FragmentLifecycleImpl_Factory;
import com.zendenor.pelvoto.mcs.main.di.module.AppModule_ProvideGsonFactory;
import com.zendenor.pelvoto.mcs.main.di.module.UIModule;
import com.zendenor.pelvoto.mcs.main.di.module.UIModule_ProvideUiThreadObsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<FragmentLifecycleImpl> fragmentLifecycleImplProvider;

  private Provider<ActivityLifecycleImpl> activityLifecycleImplProvider;

  private final UIModule uIModule;

  private final Application application;

  private DaggerAppComponent(UIModule uIModuleParam, Application applicationParam) {
    this.application = applicationParam;
    this.uIModule = uIModuleParam;
    initialize(uIModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created after the providers it is handed. So
   * applicationProvider must exist before the Gson factory, and the fragment provider before the
   * activity one.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UIModule uIModuleParam, final Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(applicationProvider));
    this.fragmentLifecycleImplProvider = DoubleCheck.provider(FragmentLifecycleImpl_Factory.create());
    this.activityLifecycleImplProvider = DoubleCheck.provider(ActivityLifecycleImpl_Factory.create((Provider) fragmentLifecycleImplProvider));
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public Observable uiThreadObs() {
    // UIModule's method is not scoped, so every call returns a fresh Observable.
    return UIModule_ProvideUiThreadObsFactory.proxyProvideUiThreadObs(uIModule);
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public void inject(AppDelegate appDelegate) {
    injectAppDelegate(appDelegate);
  }

  private AppDelegate injectAppDelegate(AppDelegate instance) {
    // Every AppDelegate injected by this component receives the same cached ActivityLifecycleImpl.
    AppDelegate_MembersInjector.injectMActivityLifecycle(instance, activityLifecycleImplProvider.get());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private UIModule uIModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // No setter exists for uIModule, so it is always null here and a new UIModule is created.
      if (uIModule == null) {
        this.uIModule = new UIModule();
      }
      // Throws if application() was never called; passing null to application() already fails in
      // checkNotNull there.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(uIModule, application);
    }
  }
}
