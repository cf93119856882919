/*
 * Fills the api and userLogin fields of a RegisterUserActivity from providers held since
 * construction. injectMembers takes one value from each provider, the API first, and hands it to
 * the matching static setter, which only assigns the field. create wraps the constructor.
 */
package com.garrovan.tfbasic.ui.user;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserActivity_MembersInjector implements MembersInjector<RegisterUserActivity> {
  private final Provider<Api> apiProvider;

  private final Provider<UserLogin> userLoginProvider;

  public RegisterUserActivity_MembersInjector(
      Provider<Api> apiProvider, Provider<UserLogin> userLoginProvider) {
    this.apiProvider = apiProvider;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<RegisterUserActivity> create(
      Provider<Api> apiProvider, Provider<UserLogin> userLoginProvider) {
    return new RegisterUserActivity_MembersInjector(apiProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(RegisterUserActivity instance) {
    // Each provider's get runs once per call, and its result is assigned without further checks.
    injectApi(instance, apiProvider.get());
    injectUserLogin(instance, userLoginProvider.get());
  }

  public static void injectApi(RegisterUserActivity instance, Api api) {
    instance.api = api;
  }

  public static void injectUserLogin(RegisterUserActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }
}
