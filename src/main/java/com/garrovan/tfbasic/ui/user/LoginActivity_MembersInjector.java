/*
 * Sets the userLogin field of a LoginActivity from a Provider held since construction. create is a
 * static shortcut to the constructor, and injectUserLogin does the bare assignment for callers
 * that already hold a value.
 */
package com.garrovan.tfbasic.ui.user;

import com.garrovan.tfbasic.data.database.UserLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserLogin> userLoginProvider;

  public LoginActivity_MembersInjector(Provider<UserLogin> userLoginProvider) {
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserLogin> userLoginProvider) {
    return new LoginActivity_MembersInjector(userLoginProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider's get runs once for each injection, and its result is assigned directly to the
    // activity.
    injectUserLogin(instance, userLoginProvider.get());
  }

  public static void injectUserLogin(LoginActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }
}
