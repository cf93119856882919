/*
 * Fills MainActivity's four injected fields (FCM handler, baby-info provider, login store and API
 * client) from Dagger providers kept since construction. injectMembers calls get() on each
 * provider and passes each value to a static inject method that only assigns the field. Those
 * methods can also set one field on its own. Every field is set before injectMembers returns.
 */
package com.tormezo.trocandofraldas.ui;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FCMHandler> fcmHandlerProvider;

  /**
   * This holds the provider, not a BabyInfoProvider instance; injectMembers calls get() on it to
   * obtain the value.
   */
  private final Provider<BabyInfoProvider> babyInfoProvider;

  private final Provider<UserLogin> userLoginProvider;

  private final Provider<AppApiFamivita> appApiFamivitaProvider;

  public MainActivity_MembersInjector(
      Provider<FCMHandler> fcmHandlerProvider,
      Provider<BabyInfoProvider> babyInfoProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<AppApiFamivita> appApiFamivitaProvider) {
    this.fcmHandlerProvider = fcmHandlerProvider;
    this.babyInfoProvider = babyInfoProvider;
    this.userLoginProvider = userLoginProvider;
    this.appApiFamivitaProvider = appApiFamivitaProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FCMHandler> fcmHandlerProvider,
      Provider<BabyInfoProvider> babyInfoProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<AppApiFamivita> appApiFamivitaProvider) {
    return new MainActivity_MembersInjector(
        fcmHandlerProvider, babyInfoProvider, userLoginProvider, appApiFamivitaProvider);
  }

  /**
   * Fields are set in the order FCM handler, baby-info provider, login, API. Each call takes a new
   * value from every provider, so repeated injection may hand over different instances unless the
   * providers are scoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectFcmHandler(instance, fcmHandlerProvider.get());
    injectBabyInfoProvider(instance, babyInfoProvider.get());
    injectUserLogin(instance, userLoginProvider.get());
    injectAppApiFamivita(instance, appApiFamivitaProvider.get());
  }

  public static void injectFcmHandler(MainActivity instance, FCMHandler fcmHandler) {
    instance.fcmHandler = fcmHandler;
  }

  public static void injectBabyInfoProvider(MainActivity instance,
      BabyInfoProvider babyInfoProvider) {
    instance.babyInfoProvider = babyInfoProvider;
  }

  public static void injectUserLogin(MainActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }

  public static void injectAppApiFamivita(MainActivity instance, AppApiFamivita appApiFamivita) {
    instance.appApiFamivita = appApiFamivita;
  }
}
