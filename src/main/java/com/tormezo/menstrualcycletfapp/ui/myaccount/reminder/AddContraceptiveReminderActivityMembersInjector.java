/*
 * Sets four dependencies on an AddContraceptiveReminderActivity by direct field assignment, one
 * static method per field. The methods are independent of each other, may run in any order, and
 * each overwrites whatever its field held before.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class AddContraceptiveReminderActivityMembersInjector implements MembersInjector<AddContraceptiveReminderActivity> {
  /**
   * Calling this leaves every field of the activity untouched; only the static setters below
   * change it.
   */
  @Override
  public void injectMembers(AddContraceptiveReminderActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * The assignment compiles only because stmDao is not private and this class shares the
   * activity's package; the other three setters rely on the same access.
   */
  public static void injectStmDao(AddContraceptiveReminderActivity instance, DayRecordDao stmDao) {
    instance.stmDao = stmDao;
  }

  public static void injectEventBus(AddContraceptiveReminderActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectScheduleDao(AddContraceptiveReminderActivity instance,
      ReminderPreferences scheduleDao) {
    instance.scheduleDao = scheduleDao;
  }

  public static void injectProfileDao(AddContraceptiveReminderActivity instance,
      UserSessionPreferences profileDao) {
    instance.profileDao = profileDao;
  }
}
