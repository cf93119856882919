/*
 * Fills the userLogin and apiFamivita fields of a MyProfileActivity from providers held since
 * construction. injectMembers takes one value from each provider and passes it to the matching
 * static setter, which only assigns the field. create is a static shortcut to the constructor.
 */
package com.garrovan.tfbasic.ui.user;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.ApiFamivita;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<UserLogin> userLoginProvider;

  private final Provider<ApiFamivita> apiFamivitaProvider;

  public MyProfileActivity_MembersInjector(
      Provider<UserLogin> userLoginProvider, Provider<ApiFamivita> apiFamivitaProvider) {
    this.userLoginProvider = userLoginProvider;
    this.apiFamivitaProvider = apiFamivitaProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<UserLogin> userLoginProvider, Provider<ApiFamivita> apiFamivitaProvider) {
    return new MyProfileActivity_MembersInjector(userLoginProvider, apiFamivitaProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    // The user login is assigned before the API client, and each provider's get runs once per
    // call.
    injectUserLogin(instance, userLoginProvider.get());
    injectApiFamivita(instance, apiFamivitaProvider.get());
  }

  public static void injectUserLogin(MyProfileActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }

  public static void injectApiFamivita(MyProfileActivity instance, ApiFamivita apiFamivita) {
    instance.apiFamivita = apiFamivita;
  }
}
