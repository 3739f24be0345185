/*
 * Builds a Gson from AppModule.provideGson each time get() runs, pulling the Application from its
 * provider first. It caches nothing, so the single instance comes from the DoubleCheck wrapper
 * that the component places around it.
 */
package com.zendenor.pelvoto.mcs.main.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideGsonFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Gson get() {
    return proxyProvideGson(applicationProvider.get());
  }

  public static AppModule_ProvideGsonFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideGsonFactory(applicationProvider);
  }

  public static Gson proxyProvideGson(Application application) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppModule.provideGson(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
