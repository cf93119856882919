/*
 * A Dagger factory that creates an FCMHandler from providers of its Context, UserLogin and
 * ApiFamivita. Every get() pulls one value from each provider. The static create method and the
 * constructor take the same three providers in the same order.
 */
package com.garrovan.tfbasic.data.firebase;

import android.content.Context;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.ApiFamivita;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMHandler_Factory implements Factory<FCMHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<UserLogin> userLoginProvider;

  private final Provider<ApiFamivita> apiFamivitaProvider;

  public FCMHandler_Factory(
      Provider<Context> contextProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<ApiFamivita> apiFamivitaProvider) {
    this.contextProvider = contextProvider;
    this.userLoginProvider = userLoginProvider;
    this.apiFamivitaProvider = apiFamivitaProvider;
  }

  @Override
  public FCMHandler get() {
    // Each call builds a new FCMHandler, and whether the UserLogin it receives is shared depends
    // on the provider supplied.
    return new FCMHandler(
        contextProvider.get(), userLoginProvider.get(), apiFamivitaProvider.get());
  }

  public static FCMHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<ApiFamivita> apiFamivitaProvider) {
    return new FCMHandler_Factory(contextProvider, userLoginProvider, apiFamivitaProvider);
  }
}
