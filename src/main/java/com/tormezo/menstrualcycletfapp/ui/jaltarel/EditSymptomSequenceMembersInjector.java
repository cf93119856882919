/*
 * Assigns the four injected dependencies of EditSymptomSequenceActivity directly to its
 * package-visible fields, one static method per field. injectMembers sets nothing by itself.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class EditSymptomSequenceMembersInjector implements MembersInjector<EditSymptomSequenceActivity> {
  @Override
  public void injectMembers(EditSymptomSequenceActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectSignalDao(EditSymptomSequenceActivity instance, SymptomSequenceStore signalDao) {
    instance.signalDao = signalDao;
  }

  public static void injectDayRecordDao(EditSymptomSequenceActivity instance, DayRecordDao dayRecordDao) {
    instance.dayRecordDao = dayRecordDao;
  }

  /**
   * The method is named injectDatabase but writes the preferences field.
   */
  public static void injectDatabase(EditSymptomSequenceActivity instance, MenstrualCyclePreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserRepository(EditSymptomSequenceActivity instance, UserSessionPreferences userRepository) {
    instance.userRepository = userRepository;
  }
}
