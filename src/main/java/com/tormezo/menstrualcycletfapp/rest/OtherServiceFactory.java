/*
 * Supplies the GuestApiService. get takes a Retrofit from its provider and passes it to the
 * module's provideOtherService, and checkNotNullFromProvides rejects a null result. The static
 * create and proxyProvideOtherService let callers build the factory or run the provision without
 * an instance.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OtherServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OtherServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestApiService get() {
    return proxyProvideOtherService(module, retrofitProvider.get());
  }

  public static OtherServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OtherServiceFactory(module, retrofitProvider);
  }

  public static GuestApiService proxyProvideOtherService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherService(retrofit));
  }
}
