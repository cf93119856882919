/*
 * Dagger factory for the ActivityLifecycleCallbacks binding. It takes an AppLifecycleObserver from
 * its provider and passes it through the module method. The module and provider are fixed at
 * construction, and this class does no caching.
 */
package com.tormezo.trocandofraldas;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideActivityLifeCycleCallbacksFactory
    implements Factory<Application.ActivityLifecycleCallbacks> {
  private final ApplicationModule module;

  /**
   * This provider is asked on every get call, so repeated calls can yield different observers
   * unless the provider itself caches.
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public ApplicationModule_ProvideActivityLifeCycleCallbacksFactory(
      ApplicationModule module, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.module = module;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public Application.ActivityLifecycleCallbacks get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideActivityLifeCycleCallbacks(appLifecycleObserverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideActivityLifeCycleCallbacksFactory create(
      ApplicationModule module, Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new ApplicationModule_ProvideActivityLifeCycleCallbacksFactory(
        module, appLifecycleObserverProvider);
  }

  /**
   * Static path for callers that already hold an observer. It skips the provider but keeps the
   * same null check.
   */
  public static Application.ActivityLifecycleCallbacks proxyProvideActivityLifeCycleCallbacks(
      ApplicationModule instance, AppLifecycleObserver observer) {
    return Preconditions.checkNotNull(
        instance.provideActivityLifeCycleCallbacks(observer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
