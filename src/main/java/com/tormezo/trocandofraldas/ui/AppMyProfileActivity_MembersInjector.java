/*
 * Fills AppMyProfileActivity's three @Inject fields from Dagger providers. create only wraps the
 * three providers. injectMembers calls each provider's get() once per injection and passes the
 * value to a static setter that writes the package-visible field directly.
 */
package com.tormezo.trocandofraldas.ui;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMyProfileActivity_MembersInjector implements MembersInjector<AppMyProfileActivity> {
  private final Provider<UserLogin> userLoginProvider;

  private final Provider<BabyInfoProvider> babyInfoProvider;

  private final Provider<AppApiFamivita> appApiFamivitaProvider;

  public AppMyProfileActivity_MembersInjector(Provider<UserLogin> userLoginProvider,
      Provider<BabyInfoProvider> babyInfoProvider,
      Provider<AppApiFamivita> appApiFamivitaProvider) {
    this.userLoginProvider = userLoginProvider;
    this.babyInfoProvider = babyInfoProvider;
    this.appApiFamivitaProvider = appApiFamivitaProvider;
  }

  public static MembersInjector<AppMyProfileActivity> create(
      Provider<UserLogin> userLoginProvider,
      Provider<BabyInfoProvider> babyInfoProvider,
      Provider<AppApiFamivita> appApiFamivitaProvider) {
    return new AppMyProfileActivity_MembersInjector(
        userLoginProvider, babyInfoProvider, appApiFamivitaProvider);
  }

  @Override
  public void injectMembers(AppMyProfileActivity instance) {
    // Fields are written in the order userLogin, babyInfoProvider, appApiFamivita, each with a
    // freshly requested value.
    injectUserLogin(instance, userLoginProvider.get());
    injectBabyInfoProvider(instance, babyInfoProvider.get());
    injectAppApiFamivita(instance, appApiFamivitaProvider.get());
  }

  /**
   * Static setters let a caller that already holds a value inject one field; they work only
   * because the activity's fields are not private.
   */
  public static void injectUserLogin(AppMyProfileActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }

  public static void injectBabyInfoProvider(
      AppMyProfileActivity instance, BabyInfoProvider babyInfoProvider) {
    instance.babyInfoProvider = babyInfoProvider;
  }

  public static void injectAppApiFamivita(
      AppMyProfileActivity instance, AppApiFamivita appApiFamivita) {
    instance.appApiFamivita = appApiFamivita;
  }
}
