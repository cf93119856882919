/*
 * Assigns RemindersActivity's injected fields, one static setter per field, with each setter
 * writing its argument straight into the activity without a null check. Setter names, parameter
 * names and field names all differ, so the target field has to be read from each body.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class RemindersActivityMembersInjector implements MembersInjector<RemindersActivity> {
  /**
   * Leaves the activity unchanged; fields are set only by the static setters.
   */
  @Override
  public void injectMembers(RemindersActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectApiService(RemindersActivity instance, ApiRouter remindersService) {
    instance.remindersService = remindersService;
  }

  /**
   * The MenstrualCyclePreferences passed here ends up in pillReminderDatabase. The component
   * supplies it from getUpdateRequestStore.
   */
  public static void injectSettingsDao(RemindersActivity instance,
      MenstrualCyclePreferences sessionProvider) {
    instance.pillReminderDatabase = sessionProvider;
  }

  /**
   * Stores the PregnancyInfoRepository in userRepository, even though the setter is named after
   * reminders.
   */
  public static void injectRemindersDao(RemindersActivity instance,
      PregnancyInfoRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectScheduleDao(RemindersActivity instance,
      ReminderPreferences appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectProfileDao(RemindersActivity instance,
      UserSessionPreferences remindersRepository) {
    instance.remindersRepository = remindersRepository;
  }
}
