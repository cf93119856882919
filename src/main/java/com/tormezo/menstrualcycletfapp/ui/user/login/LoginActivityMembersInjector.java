/*
 * Sets the three dependency fields of a LoginActivity through static setters that a component
 * calls one at a time. The interface method only throws, so no whole-object injection runs through
 * it.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  @Override
  public void injectMembers(LoginActivity instance) {
    // Components inject through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectRestClient(LoginActivity instance, ApiRouter restClient) {
    instance.apiService = restClient;
  }

  /**
   * The SyncStateStore is stored in the activity's appPreferences field.
   */
  public static void injectSessionStore(LoginActivity instance, SyncStateStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAppDatabase(LoginActivity instance,
      UserSessionPreferences userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
