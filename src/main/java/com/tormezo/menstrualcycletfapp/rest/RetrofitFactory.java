/*
 * Supplies the Retrofit instance. get takes an OkHttpClient from its provider and passes it to the
 * module's provideRetrofit, and checkNotNullFromProvides rejects a null result. The static create
 * and proxyProvideRetrofit let callers build the factory, or run the provision directly, without
 * an existing instance.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static RetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient));
  }
}
