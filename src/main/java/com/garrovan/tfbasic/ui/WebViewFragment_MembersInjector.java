/*
 * Fills a WebViewFragment's userLogin from a provider. injectMembers asks the provider for a value
 * on each call and hands it to the static injectUserLogin, which a component can also call
 * directly.
 */
package com.garrovan.tfbasic.ui;

import com.garrovan.tfbasic.data.database.UserLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns userLogin directly, so that field must stay non-private and in this package.
 */
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<UserLogin> userLoginProvider;

  public WebViewFragment_MembersInjector(Provider<UserLogin> userLoginProvider) {
    this.userLoginProvider = userLoginProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectUserLogin(instance, userLoginProvider.get());
  }

  public static void injectUserLogin(WebViewFragment instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }
}
