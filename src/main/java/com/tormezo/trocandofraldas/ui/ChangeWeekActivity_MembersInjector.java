/*
 * Fills the three injected fields of a ChangeWeekActivity (API client, login store and baby-info
 * provider) from Dagger providers. The constructor or create keeps the providers. injectMembers
 * then calls get() on each one and passes the result to a static inject method that only assigns
 * the matching field. Those static methods can also be called on their own to set a single field.
 */
package com.tormezo.trocandofraldas.ui;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeWeekActivity_MembersInjector implements MembersInjector<ChangeWeekActivity> {
  private final Provider<AppApi> appApiProvider;

  private final Provider<UserLogin> userLoginProvider;

  private final Provider<BabyInfoProvider> babyInfoProvider;

  public ChangeWeekActivity_MembersInjector(
      Provider<AppApi> appApiProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<BabyInfoProvider> babyInfoProvider) {
    this.appApiProvider = appApiProvider;
    this.userLoginProvider = userLoginProvider;
    this.babyInfoProvider = babyInfoProvider;
  }

  public static MembersInjector<ChangeWeekActivity> create(
      Provider<AppApi> appApiProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<BabyInfoProvider> babyInfoProvider) {
    return new ChangeWeekActivity_MembersInjector(
        appApiProvider, userLoginProvider, babyInfoProvider);
  }

  /**
   * Each call asks every provider for a value at that moment, so injecting twice may hand over
   * different instances unless the providers are scoped. Fields are set in the order appApi,
   * userLogin, babyInfoProvider.
   */
  @Override
  public void injectMembers(ChangeWeekActivity instance) {
    injectAppApi(instance, appApiProvider.get());
    injectUserLogin(instance, userLoginProvider.get());
    injectBabyInfoProvider(instance, babyInfoProvider.get());
  }

  public static void injectAppApi(ChangeWeekActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }

  public static void injectUserLogin(ChangeWeekActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }

  public static void injectBabyInfoProvider(ChangeWeekActivity instance,
      BabyInfoProvider babyInfoProvider) {
    instance.babyInfoProvider = babyInfoProvider;
  }
}
