/*
 * Implements LibComponent by wiring SettingsModule and LibModule factories into providers owned by
 * this component. builder() collects the two modules and an Android Context, build() rejects any
 * input that is missing, and the constructor calls initialize once to create every provider. Each
 * provider except the Context one wraps its factory in DoubleCheck, so the value is made on the
 * first get() and the same object is returned afterwards. The accessors hand out configuration
 * values, while inject fills six dependencies into a Center.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.component;

import android.app.job.JobScheduler;
import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.api.interceptor.ApiResponseChecker;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.Center_MembersInjector;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule_ProvideApiResponseCheckerFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule_ProvideCheckAppUpdateHandlerFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule_ProvideDataManagerFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule_ProvideJobSchedulerFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule_ProvideRefreshTokenHandlerFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule_ProvideUserManagerFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideApiBaseUrlFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideApiTimeoutSecFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideBuildTypeFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideH5AppHostFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideManualSSLCertFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideOpenCheckUpdateFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideReportCrashInfoFactory;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule_ProvideShowHttpLogFactory;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;
import com.zendenor.pelvoto.mcs.lib.work.handler.CheckAppUpdateHandler;
import com.zendenor.pelvoto.mcs.lib.work.handler.RefreshTokenHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLibComponent implements LibComponent {
  // Each provider field is assigned once in initialize and read afterwards by the accessors or by
  // injectCenter.
  private Provider<Library.BuildType> provideBuildTypeProvider;

  private Provider<HttpUrl> provideApiBaseUrlProvider;

  private Provider<String> provideH5AppHostProvider;

  private Provider<Integer> provideApiTimeoutSecProvider;

  private Provider<Boolean> provideShowHttpLogProvider;

  private Provider<Boolean> provideReportCrashInfoProvider;

  private Provider<Boolean> provideOpenCheckUpdateProvider;

  private Provider<Boolean> provideManualSSLCertProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<ApiResponseChecker> provideApiResponseCheckerProvider;

  private Provider<RefreshTokenHandler> provideRefreshTokenHandlerProvider;

  private Provider<CheckAppUpdateHandler> provideCheckAppUpdateHandlerProvider;

  private Provider<Context> contextProvider;

  private Provider<JobScheduler> provideJobSchedulerProvider;

  // Private, so instances come only through Builder.build(), which has already checked that all
  // three arguments were set.
  private DaggerLibComponent(SettingsModule settingsModuleParam, LibModule libModuleParam,
      Context contextParam) {

    initialize(settingsModuleParam, libModuleParam, contextParam);

  }

  public static LibComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SettingsModule settingsModuleParam,
      final LibModule libModuleParam, final Context contextParam) {

    // DoubleCheck memoizes under a lock, so each module method runs at most once per component
    // even when several threads call the accessor together. A second component built from the same
    // modules keeps its own cached copies.
    this.provideBuildTypeProvider = DoubleCheck.provider(SettingsModule_ProvideBuildTypeFactory.create(settingsModuleParam));
    this.provideApiBaseUrlProvider = DoubleCheck.provider(SettingsModule_ProvideApiBaseUrlFactory.create(settingsModuleParam));
    this.provideH5AppHostProvider = DoubleCheck.provider(SettingsModule_ProvideH5AppHostFactory.create(settingsModuleParam));
    this.provideApiTimeoutSecProvider = DoubleCheck.provider(SettingsModule_ProvideApiTimeoutSecFactory.create(settingsModuleParam));
    this.provideShowHttpLogProvider = DoubleCheck.provider(SettingsModule_ProvideShowHttpLogFactory.create(settingsModuleParam));
    this.provideReportCrashInfoProvider = DoubleCheck.provider(SettingsModule_ProvideReportCrashInfoFactory.create(settingsModuleParam));
    this.provideOpenCheckUpdateProvider = DoubleCheck.provider(SettingsModule_ProvideOpenCheckUpdateFactory.create(settingsModuleParam));
    this.provideManualSSLCertProvider = DoubleCheck.provider(SettingsModule_ProvideManualSSLCertFactory.create(settingsModuleParam));
    this.provideUserManagerProvider = DoubleCheck.provider(LibModule_ProvideUserManagerFactory.create(libModuleParam));
    this.provideDataManagerProvider = DoubleCheck.provider(LibModule_ProvideDataManagerFactory.create(libModuleParam));
    this.provideApiResponseCheckerProvider = DoubleCheck.provider(LibModule_ProvideApiResponseCheckerFactory.create(libModuleParam));
    this.provideRefreshTokenHandlerProvider = DoubleCheck.provider(LibModule_ProvideRefreshTokenHandlerFactory.create(libModuleParam));
    this.provideCheckAppUpdateHandlerProvider = DoubleCheck.provider(LibModule_ProvideCheckAppUpdateHandlerFactory.create(libModuleParam));
    // InstanceFactory returns the given Context on every get() without calling a module. It must
    // be assigned before the JobScheduler provider below, which takes this field as an argument
    // and would otherwise receive null.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideJobSchedulerProvider = DoubleCheck.provider(LibModule_ProvideJobSchedulerFactory.create(libModuleParam, contextProvider));
  }

  @Override
  public Library.BuildType buildType() {
    return provideBuildTypeProvider.get();
  }

  @Override
  public HttpUrl apiBaseUrl() {
    return provideApiBaseUrlProvider.get();
  }

  @Override
  public String h5AppHost() {
    return provideH5AppHostProvider.get();
  }

  @Override
  public int apiTimeoutSec() {
    // The Provider yields an Integer that is unboxed here, so a module returning null would throw
    // NullPointerException at this call rather than at construction; the boolean accessors below
    // unbox the same way.
    return provideApiTimeoutSecProvider.get();
  }

  @Override
  public boolean showHttpLog() {
    return provideShowHttpLogProvider.get();
  }

  @Override
  public boolean reportCrashInfo() {
    return provideReportCrashInfoProvider.get();
  }

  @Override
  public boolean openCheckUpdate() {
    return provideOpenCheckUpdateProvider.get();
  }

  @Override
  public boolean manualSSLCert() {
    return provideManualSSLCertProvider.get();
  }

  @Override
  public void inject(Center center) {
    injectCenter(center);
  }

  private Center injectCenter(Center instance) {
    // Each get() returns the component's cached object, so Center instances injected by the same
    // component share one UserManager, DataManager, handler pair and JobScheduler. The first call
    // to each provider is what builds its object, in the order of these lines.
    Center_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    Center_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    Center_MembersInjector.injectMApiResponseChecker(instance, provideApiResponseCheckerProvider.get());
    Center_MembersInjector.injectMRefreshTokenHandler(instance, provideRefreshTokenHandlerProvider.get());
    Center_MembersInjector.injectMCheckAppUpdateHandler(instance, provideCheckAppUpdateHandlerProvider.get());
    Center_MembersInjector.injectMJobScheduler(instance, provideJobSchedulerProvider.get());
    return instance;
  }

  // Holds the three inputs until build(); the setters can be called in any order, and a later call
  // replaces the earlier value.
  private static final class Builder implements LibComponent.Builder {
    private SettingsModule settingsModule;

    private LibModule libModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException at once on a null argument, so the error shows at
      // the setter rather than during build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    @Override
    public Builder LibModule(LibModule libModule) {
      this.libModule = Preconditions.checkNotNull(libModule);
      return this;
    }

    @Override
    public LibComponent build() {
      // checkBuilderRequirement throws if a setter was never called, so all three inputs are
      // required even though the settings accessors only use SettingsModule.
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(libModule, LibModule.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerLibComponent(settingsModule, libModule, context);
    }
  }
}
