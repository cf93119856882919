/*
 * Fills EmailLoginActivity's @Inject fields. injectMembers takes a value from each Provider and
 * assigns it directly, api first, then userLogin. The static injectors write package-private
 * fields, which is why this class shares the activity's package.
 */
package com.garrovan.tfbasic.ui.user;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginActivity_MembersInjector implements MembersInjector<EmailLoginActivity> {
  private final Provider<Api> apiProvider;

  private final Provider<UserLogin> userLoginProvider;

  public EmailLoginActivity_MembersInjector(Provider<Api> apiProvider,
      Provider<UserLogin> userLoginProvider) {
    this.apiProvider = apiProvider;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<EmailLoginActivity> create(Provider<Api> apiProvider,
      Provider<UserLogin> userLoginProvider) {
    return new EmailLoginActivity_MembersInjector(apiProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(EmailLoginActivity instance) {
    // get() is called on every injection, so whether instances are shared is decided by the
    // providers, not here.
    injectApi(instance, apiProvider.get());
    injectUserLogin(instance, userLoginProvider.get());
  }

  public static void injectApi(EmailLoginActivity instance, Api api) {
    instance.api = api;
  }

  public static void injectUserLogin(EmailLoginActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }
}
