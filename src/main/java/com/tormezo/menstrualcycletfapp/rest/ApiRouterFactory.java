/*
 * Builds ApiRouter instances from three injected providers. get() fetches one dependency from each
 * provider and passes them to newInstance, while create only wraps the providers without fetching
 * anything.
 */
package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() can narrow its return type to ApiRouter through a
 * covariant override.
 */
public final class ApiRouterFactory implements Provider {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GuestApiService> guestApiServiceProvider;

  private final Provider<UserSessionPreferences> sessionStoreProvider;

  public ApiRouterFactory(Provider<ApiService> apiServiceProvider,
      Provider<GuestApiService> guestApiServiceProvider,
      Provider<UserSessionPreferences> sessionStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.guestApiServiceProvider = guestApiServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Constructs a new ApiRouter on every call and caches nothing, so a single shared instance has
   * to come from whoever holds this factory.
   */
  @Override
  public ApiRouter get() {
    return newInstance(apiServiceProvider.get(), guestApiServiceProvider.get(), sessionStoreProvider.get());
  }

  public static ApiRouterFactory create(Provider<ApiService> apiServiceProvider,
      Provider<GuestApiService> guestApiServiceProvider,
      Provider<UserSessionPreferences> sessionStoreProvider) {
    return new ApiRouterFactory(apiServiceProvider, guestApiServiceProvider, sessionStoreProvider);
  }

  /**
   * Builds a router directly from ready instances, bypassing the providers.
   */
  public static ApiRouter newInstance(ApiService apiService, GuestApiService guestApiService,
      UserSessionPreferences sessionStore) {
    return new ApiRouter(apiService, guestApiService, sessionStore);
  }
}
