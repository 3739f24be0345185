/*
 * Forwards to the held UIModule's provideUiThreadObs on every get(), with no caching, so each
 * request yields a new main-thread Observable. The static proxy lets the component call it without
 * building a factory.
 */
package com.zendenor.pelvoto.mcs.main.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class UIModule_ProvideUiThreadObsFactory implements Factory<Observable> {
  private final UIModule module;

  public UIModule_ProvideUiThreadObsFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return proxyProvideUiThreadObs(module);
  }

  public static UIModule_ProvideUiThreadObsFactory create(UIModule module) {
    return new UIModule_ProvideUiThreadObsFactory(module);
  }

  public static Observable proxyProvideUiThreadObs(UIModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUiThreadObs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
