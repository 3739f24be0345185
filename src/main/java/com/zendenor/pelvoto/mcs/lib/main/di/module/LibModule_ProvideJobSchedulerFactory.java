/*
 * Lets the dependency graph get the system JobScheduler through the Factory interface, combining
 * the held LibModule with a Context provider.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibModule_ProvideJobSchedulerFactory implements Factory<JobScheduler> {
  private final LibModule module;

  /**
   * The Context is fetched from this provider on every get() call rather than stored, so whichever
   * Context the graph binds is used.
   */
  private final Provider<Context> contextProvider;

  public LibModule_ProvideJobSchedulerFactory(LibModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobScheduler get() {
    // Resolves the Context first, then hands it to the module's lookup.
    return proxyProvideJobScheduler(module, contextProvider.get());
  }

  public static LibModule_ProvideJobSchedulerFactory create(LibModule module,
      Provider<Context> contextProvider) {
    return new LibModule_ProvideJobSchedulerFactory(module, contextProvider);
  }

  public static JobScheduler proxyProvideJobScheduler(LibModule instance, Context context) {
    // If the system service lookup yields null, this throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideJobScheduler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
