/*
 * Writes SetContraceptionActivity's three injected fields, one static setter each, by plain
 * assignment without a null check, so whatever the caller passes, null included, is stored.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class SetContraceptionActivityMembersInjector implements MembersInjector<SetContraceptionActivity> {
  /**
   * Has no effect on the activity; fields change only through the static setters.
   */
  @Override
  public void injectMembers(SetContraceptionActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectApiService(SetContraceptionActivity instance,
      ApiRouter apiRouter) {
    instance.apiRouter = apiRouter;
  }

  /**
   * The argument lands in menstrualCyclePreferences, not in a field named after the setter.
   */
  public static void injectSettingsDao(SetContraceptionActivity instance,
      MenstrualCyclePreferences settingsDao) {
    instance.menstrualCyclePreferences = settingsDao;
  }

  /**
   * The UserSessionPreferences is stored in userSession.
   */
  public static void injectProfileDao(SetContraceptionActivity instance,
      UserSessionPreferences profileDao) {
    instance.userSession = profileDao;
  }
}
