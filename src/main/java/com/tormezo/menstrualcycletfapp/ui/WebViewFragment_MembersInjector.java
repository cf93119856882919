/*
 * Sets a WebViewFragment's sessionStore field: injectMembers takes one UserSessionPreferences from
 * the stored provider per call and passes it to the static injectCookieStore, which
 * WebViewComponentImpl also calls directly.
 */
package com.tormezo.menstrualcycletfapp.ui;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<UserSessionPreferences> cookieStoreProvider;

  public WebViewFragment_MembersInjector(Provider<UserSessionPreferences> cookieStoreProvider) {
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectCookieStore(instance, cookieStoreProvider.get());
  }

  public static void injectCookieStore(WebViewFragment instance, UserSessionPreferences cookieStore) {
    instance.sessionStore = cookieStore;
  }
}
