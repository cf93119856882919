/*
 * Factory that keeps providers for the API client and user login. Each get() pulls fresh values
 * from them and constructs a new UpdateHandler. create is the static way to build the factory.
 */
package com.garrovan.tfbasic.utils;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.ApiFamivita;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateHandler_Factory implements Factory<UpdateHandler> {
  private final Provider<ApiFamivita> apiFamivitaProvider;

  private final Provider<UserLogin> userLoginProvider;

  public UpdateHandler_Factory(
      Provider<ApiFamivita> apiFamivitaProvider, Provider<UserLogin> userLoginProvider) {
    this.apiFamivitaProvider = apiFamivitaProvider;
    this.userLoginProvider = userLoginProvider;
  }

  @Override
  public UpdateHandler get() {
    // Nothing is cached here, so every get() call returns a new instance.
    return new UpdateHandler(apiFamivitaProvider.get(), userLoginProvider.get());
  }

  public static UpdateHandler_Factory create(
      Provider<ApiFamivita> apiFamivitaProvider, Provider<UserLogin> userLoginProvider) {
    return new UpdateHandler_Factory(apiFamivitaProvider, userLoginProvider);
  }
}
