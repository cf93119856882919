/*
 * Each dependency is copied straight into a package-visible field of AddJaltaRelActivity, one
 * static method per field. The activity's component must call all eight methods to fill the
 * screen's stores, event bus and scheduler. injectMembers leaves the instance untouched, so
 * passing an activity to it alone sets no field.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets AddJaltaRelActivity's injected fields. The method names follow the parameter names, not
 * the fields they write. injectAppDatabase sets localeProvider, injectAlarmScheduler sets
 * dayRecordSyncer, and injectReminderDao sets symptomsProvider. Match by parameter type when
 * changing these.
 */
public final class AddJaltaRelMembersInjector implements MembersInjector<AddJaltaRelActivity> {
  @Override
  public void injectMembers(AddJaltaRelActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null; the
   * same holds for every method below.
   */
  public static void injectEventBus(AddJaltaRelActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUserRepository(AddJaltaRelActivity instance, UserSessionPreferences userRepository) {
    instance.userStore = userRepository;
  }

  public static void injectAppDatabase(AddJaltaRelActivity instance, MenstrualCyclePreferences appDatabase) {
    instance.localeProvider = appDatabase;
  }

  public static void injectAlarmScheduler(AddJaltaRelActivity instance, CycleRecalcScheduler alarmScheduler) {
    instance.dayRecordSyncer = alarmScheduler;
  }

  public static void injectDayRecordDao(AddJaltaRelActivity instance, DayRecordDao dayRecordDao) {
    instance.dayRecordStore = dayRecordDao;
  }

  /**
   * The name also differs here: the PregnancyInfoRepository parameter is called symptomDao but is
   * stored in pregnancyStore.
   */
  public static void injectSymptomDao(AddJaltaRelActivity instance, PregnancyInfoRepository symptomDao) {
    instance.pregnancyStore = symptomDao;
  }

  /**
   * Likewise the CycleDao arrives as daySignalDao and is stored in cycleStore.
   */
  public static void injectDaySignalDao(AddJaltaRelActivity instance, CycleDao daySignalDao) {
    instance.cycleStore = daySignalDao;
  }

  public static void injectReminderDao(AddJaltaRelActivity instance, SymptomSequenceStore reminderDao) {
    instance.symptomsProvider = reminderDao;
  }
}
