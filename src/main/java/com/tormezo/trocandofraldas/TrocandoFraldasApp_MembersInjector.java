/*
 * Fills TrocandoFraldasApp's injected callbacks field, either from a stored Provider through
 * injectMembers or directly through the static method, which the component calls with its cached
 * callbacks.
 */
package com.tormezo.trocandofraldas;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrocandoFraldasApp_MembersInjector implements MembersInjector<TrocandoFraldasApp> {
  private final Provider<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksProvider;

  public TrocandoFraldasApp_MembersInjector(
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksProvider) {
    this.activityLifecycleCallbacksProvider = activityLifecycleCallbacksProvider;
  }

  public static MembersInjector<TrocandoFraldasApp> create(
      Provider<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacksProvider) {
    return new TrocandoFraldasApp_MembersInjector(activityLifecycleCallbacksProvider);
  }

  @Override
  public void injectMembers(TrocandoFraldasApp instance) {
    // get is called on every injection, so whether instances repeat depends on the provider passed
    // to create.
    injectActivityLifecycleCallbacks(instance, activityLifecycleCallbacksProvider.get());
  }

  public static void injectActivityLifecycleCallbacks(
      TrocandoFraldasApp instance,
      Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    // A plain field write; it compiles because the field is package-private and this class is in
    // the same package.
    instance.activityLifecycleCallbacks = activityLifecycleCallbacks;
  }
}
