/*
 * Dagger factory that builds an FCMHandler by resolving a Context, a UserLogin and an ApiFamivita
 * from its providers and passing them to BaseModule.provideFCMHandler. The component builds it
 * through create() and uses get(). proxyProvideFCMHandler serves callers that already hold the
 * three values. Both paths throw through checkNotNull if the module method returns null.
 */
package com.garrovan.tfbasic;

import android.content.Context;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.rest.ApiFamivita;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideFCMHandlerFactory implements Factory<FCMHandler> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserLogin> userLoginProvider;

  private final Provider<ApiFamivita> apiFamivitaProvider;

  public BaseModule_ProvideFCMHandlerFactory(
      BaseModule module,
      Provider<Context> contextProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<ApiFamivita> apiFamivitaProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userLoginProvider = userLoginProvider;
    this.apiFamivitaProvider = apiFamivitaProvider;
  }

  /**
   * Resolves all three providers anew on every call and keeps nothing, so the component wraps this
   * factory in DoubleCheck to run the module method once. The UserLogin provider it receives is
   * wired to the real provider only after this factory is built. get() therefore must not run
   * before the component has finished initializing.
   */
  @Override
  public FCMHandler get() {
    return Preconditions.checkNotNull(
        module.provideFCMHandler(
            contextProvider.get(), userLoginProvider.get(), apiFamivitaProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModule_ProvideFCMHandlerFactory create(
      BaseModule module,
      Provider<Context> contextProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<ApiFamivita> apiFamivitaProvider) {
    return new BaseModule_ProvideFCMHandlerFactory(
        module, contextProvider, userLoginProvider, apiFamivitaProvider);
  }

  public static FCMHandler proxyProvideFCMHandler(
      BaseModule instance,
      Context context,
      UserLogin userLogin,
      ApiFamivita apiFamivita) {
    return Preconditions.checkNotNull(
        instance.provideFCMHandler(context, userLogin, apiFamivita),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
