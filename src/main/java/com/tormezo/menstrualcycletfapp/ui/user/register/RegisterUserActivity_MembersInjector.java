/*
 * Assigns RegisterUserActivity's three dependencies through static setters that write its fields
 * directly. injectMembers does nothing, so callers must use the static methods, as the register
 * component does after null-checking each value.
 */
package com.tormezo.menstrualcycletfapp.ui.user.register;

import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class RegisterUserActivity_MembersInjector implements MembersInjector<RegisterUserActivity> {
  @Override
  public void injectMembers(RegisterUserActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Stores the session preferences in the field userSession; a SyncStateStore likewise lands in
   * appDatabaseFlags.
   */
  public static void injectUserRepository(RegisterUserActivity instance,
      UserSessionPreferences userRepository) {
    instance.userSession = userRepository;
  }

  public static void injectRestService(RegisterUserActivity instance, ApiRouter restService) {
    instance.apiService = restService;
  }

  public static void injectSettings(RegisterUserActivity instance, SyncStateStore settings) {
    instance.appDatabaseFlags = settings;
  }
}
