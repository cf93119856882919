/*
 * Builds HeaderInterceptor instances. get() pulls a Context and both preference stores from their
 * providers and hands them to newInstance, while create only stores the providers.
 */
package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() can narrow its return type to HeaderInterceptor.
 */
public final class HeaderInterceptorFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionPreferences> sessionStoreProvider;

  private final Provider<MenstrualCyclePreferences> languageStoreProvider;

  public HeaderInterceptorFactory(Provider<Context> contextProvider,
      Provider<UserSessionPreferences> sessionStoreProvider,
      Provider<MenstrualCyclePreferences> languageStoreProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.languageStoreProvider = languageStoreProvider;
  }

  /**
   * Queries all three providers and builds a new interceptor on every call, so results share
   * objects only if the providers hand out shared ones.
   */
  @Override
  public HeaderInterceptor get() {
    return newInstance(contextProvider.get(), sessionStoreProvider.get(), languageStoreProvider.get());
  }

  public static HeaderInterceptorFactory create(Provider<Context> contextProvider,
      Provider<UserSessionPreferences> sessionStoreProvider,
      Provider<MenstrualCyclePreferences> languageStoreProvider) {
    return new HeaderInterceptorFactory(contextProvider, sessionStoreProvider, languageStoreProvider);
  }

  /**
   * Can call HeaderInterceptor's package-private constructor because both classes are in the same
   * package.
   */
  public static HeaderInterceptor newInstance(Context context, UserSessionPreferences sessionStore,
      MenstrualCyclePreferences languageStore) {
    return new HeaderInterceptor(context, sessionStore, languageStore);
  }
}
