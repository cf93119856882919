/*
 * Sets the three injected fields of SaveBirthDateActivity through Dagger's MembersInjector
 * interface. injectMembers pulls one instance from each Provider, app API first, then user login,
 * then baby info, and writes each one through a static setter.
 * SaveBirthDateActivity.resolveDependencies goes through the app component, which is where these
 * fields get filled.
 */
package com.tormezo.trocandofraldas.ui;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveBirthDateActivity_MembersInjector implements MembersInjector<SaveBirthDateActivity> {
  private final Provider<AppApi> appApiProvider;

  private final Provider<UserLogin> userLoginProvider;

  private final Provider<BabyInfoProvider> babyInfoProvider;

  public SaveBirthDateActivity_MembersInjector(Provider<AppApi> appApiProvider, Provider<UserLogin> userLoginProvider, Provider<BabyInfoProvider> babyInfoProvider) {  
    this.appApiProvider = appApiProvider;
    this.userLoginProvider = userLoginProvider;
    this.babyInfoProvider = babyInfoProvider;
  }

  /**
   * Factory that only wraps the three providers; no instance is fetched until injectMembers runs.
   */
  public static MembersInjector<SaveBirthDateActivity> create(Provider<AppApi> appApiProvider, Provider<UserLogin> userLoginProvider, Provider<BabyInfoProvider> babyInfoProvider) {  
      return new SaveBirthDateActivity_MembersInjector(appApiProvider, userLoginProvider, babyInfoProvider);
  }

  @Override
  public void injectMembers(SaveBirthDateActivity instance) {  
    // Each Provider.get call happens once per injection, so the activity holds whatever instance
    // its provider returned at that moment.
    injectAppApi(instance, appApiProvider.get());
    injectUserLogin(instance, userLoginProvider.get());
    injectBabyInfoProvider(instance, babyInfoProvider.get());
  }

 
  /**
   * Static setters write straight to the activity's package-private fields, which is why those
   * fields are not private.
   */
  public static void injectAppApi(SaveBirthDateActivity instance, AppApi appApi) {
    instance.appApi = appApi;
  }

 
  public static void injectUserLogin(SaveBirthDateActivity instance, UserLogin userLogin) {
    instance.userLogin = userLogin;
  }

 
  public static void injectBabyInfoProvider(SaveBirthDateActivity instance, BabyInfoProvider babyInfoProvider) {
    instance.babyInfoProvider = babyInfoProvider;
  }
}
