/*
 * Sets the three injected fields of HomeActivity from providers, each provider being asked for one
 * value per injection. injectMembers is the entry point; the static inject methods assign single
 * fields directly into package-private fields.
 */
package com.garrovan.tfbasic.ui;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.rest.ApiFamivita;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<UserLogin> userLoginProvider;

  private final Provider<ApiFamivita> apiFamivitaProvider;

  private final Provider<FCMHandler> fcmHandlerProvider;

  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again.
   */
  public HomeActivity_MembersInjector(
      Provider<UserLogin> userLoginProvider,
      Provider<ApiFamivita> apiFamivitaProvider,
      Provider<FCMHandler> fcmHandlerProvider) {
    this.userLoginProvider = userLoginProvider;
    this.apiFamivitaProvider = apiFamivitaProvider;
    this.fcmHandlerProvider = fcmHandlerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<UserLogin> userLoginProvider,
      Provider<ApiFamivita> apiFamivitaProvider,
      Provider<FCMHandler> fcmHandlerProvider) {
    return new HomeActivity_MembersInjector(
        userLoginProvider, apiFamivitaProvider, fcmHandlerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are assigned in this order: login store, API client, then message handler.
    injectUserLogin(instance, userLoginProvider.get());
    injectApiFamivita(instance, apiFamivitaProvider.get());
    injectFcmHandler(instance, fcmHandlerProvider.get());
  }

  /**
   * Works only because the target field is package-private and this class shares its package.
   */
  public static void injectUserLogin(HomeActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }

  public static void injectApiFamivita(HomeActivity instance, ApiFamivita apiFamivita) {
    instance.apiFamivita = apiFamivita;
  }

  public static void injectFcmHandler(HomeActivity instance, FCMHandler fcmHandler) {
    instance.fcmHandler = fcmHandler;
  }
}
