/*
 * A Dagger factory that builds a UserLogin from a Context provider and an FCMHandler provider. The
 * FCMHandler provider is wrapped with DoubleCheck.lazy, so no FCMHandler is made until the Lazy's
 * get() is first called, and later calls return that same object.
 */
package com.garrovan.tfbasic.data.database;

import android.content.Context;

import com.garrovan.tfbasic.data.firebase.FCMHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLogin_Factory implements Factory<UserLogin> {
  private final Provider<Context> contextProvider;

  private final Provider<FCMHandler> fcmHandlerLazyProvider;

  public UserLogin_Factory(
      Provider<Context> contextProvider, Provider<FCMHandler> fcmHandlerLazyProvider) {
    this.contextProvider = contextProvider;
    this.fcmHandlerLazyProvider = fcmHandlerLazyProvider;
  }

  @Override
  public UserLogin get() {
    // Each call constructs a new UserLogin with its own Lazy wrapper.
    return new UserLogin(
        contextProvider.get(), DoubleCheck.lazy(fcmHandlerLazyProvider));
  }

  public static UserLogin_Factory create(
      Provider<Context> contextProvider, Provider<FCMHandler> fcmHandlerLazyProvider) {
    return new UserLogin_Factory(contextProvider, fcmHandlerLazyProvider);
  }
}
