/*
 * Assigns an AddExamsActivity's preferences, day-record DAO, event-time store and session
 * preferences through four static methods, one field each. It implements Dagger's MembersInjector
 * interface, but its injectMembers sets nothing, so the fields are filled only when something
 * calls the static methods.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel.signals.pregnancy;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class ExamsActivityMembersInjector implements MembersInjector<AddExamsActivity> {
  @Override
  public void injectMembers(AddExamsActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectDatabase(AddExamsActivity instance, MenstrualCyclePreferences database) {
    instance.appDatabase = database;
  }

  public static void injectStmDatabase(AddExamsActivity instance, DayRecordDao dayRecordDao) {
    instance.dayRecordDao = dayRecordDao;
  }

  public static void injectTracker(AddExamsActivity instance, LastEventTimeStore tracker) {
    instance.eventTracker = tracker;
  }

  public static void injectSettings(AddExamsActivity instance, UserSessionPreferences session) {
    instance.session = session;
  }
}
