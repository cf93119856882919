package com.tormezo.menstrualcycletfapp.ui.calendar;

import cycle.logic.CycleUpdater;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Each static method sets one CalendarFragment field. Parameter names and field names differ, so
 * wiring follows the types: DayRecordDao goes to cycleRepository, CycleDao to cycleDatabase, and
 * CycleUpdater to cycleStore.
 */
public final class CalendarMembersInjector implements MembersInjector<CalendarFragment> {
  /**
   * Nothing is set here. Fields are filled only when the static methods are called, as
   * CalendarComponentImpl does.
   */
  @Override
  public void injectMembers(CalendarFragment instance) {
    // fields are set through the static inject methods below
  }

  public static void injectStmStore(CalendarFragment instance, DayRecordDao stmStore) {
    instance.cycleRepository = stmStore;
  }

  public static void injectStmDao(CalendarFragment instance, CycleDao stmDao) {
    instance.cycleDatabase = stmDao;
  }

  public static void injectDataDao(CalendarFragment instance, PregnancyInfoRepository dataDao) {
    instance.pregnancyRepository = dataDao;
  }

  public static void injectCalculator(CalendarFragment instance, CycleUpdater calculator) {
    instance.cycleStore = calculator;
  }

  public static void injectSettingsStore(CalendarFragment instance,
      UserSessionPreferences settingsStore) {
    instance.userRepository = settingsStore;
  }

  public static void injectEventBus(CalendarFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDataDatabase(CalendarFragment instance,
      MenstrualCyclePreferences dataDatabase) {
    instance.preferences = dataDatabase;
  }
}
