/*
 * Supplies the OkHttpClient. get takes a HeaderInterceptor from its provider and passes it to the
 * module's provideOkHttpClient, and checkNotNullFromProvides rejects a null client. create builds
 * the factory, and the static proxy runs the provision directly for callers that already hold a
 * module and an interceptor.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider {
  private final ApiModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public OkHttpClientFactory(ApiModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module, headerInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(ApiModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new OkHttpClientFactory(module, headerInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance,
      HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(headerInterceptor));
  }
}
