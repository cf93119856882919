/*
 * Static setters that put TodayFragment's dependencies straight into its fields, one field per
 * setter, without checking the value. HomeFragmentComponentImpl null-checks each value before it
 * calls them.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import cycle.logic.CycleUpdater;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes TodayFragment's fields directly, so those fields must stay reachable from this package.
 * Making one private or renaming it breaks the matching setter.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<TodayFragment> {

  @Override
  public void injectMembers(TodayFragment instance) {
    // The component injects through the static methods below.
  }

  /**
   * Names follow neither the parameter type nor the target field: this one fills preferences with
   * a MenstrualCyclePreferences. Read the assignment before relying on a name.
   */
  public static void injectSettingsDao(
      TodayFragment instance, MenstrualCyclePreferences settingsDao) {
    instance.preferences = settingsDao;
  }

  public static void injectUserDao(TodayFragment instance, ConsultationSettingsPreferences userDao) {
    instance.dataStore = userDao;
  }

  /**
   * Each setter simply overwrites its field, so a second call keeps only the last value.
   */
  public static void injectStmDao(TodayFragment instance, CycleDao stmDao) {
    instance.cycleStore = stmDao;
  }

  public static void injectStmSyncer(TodayFragment instance, DayRecordDao stmSyncer) {
    instance.dayRecordStore = stmSyncer;
  }

  public static void injectEventBus(TodayFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCycleDao(TodayFragment instance, PregnancyInfoRepository cycleDao) {
    instance.pregnancyStore = cycleDao;
  }

  /**
   * Stores the CycleUpdater as cycleRangeSource.
   */
  public static void injectRemoteConfig(TodayFragment instance, CycleUpdater remoteConfig) {
    instance.cycleRangeSource = remoteConfig;
  }

  public static void injectPregnancyDao(
      TodayFragment instance, SyncStateStore pregnancyDao) {
    instance.syncStore = pregnancyDao;
  }

  /**
   * The UserSessionPreferences lands in userStore.
   */
  public static void injectPreferencesDao(
      TodayFragment instance, UserSessionPreferences preferencesDao) {
    instance.userStore = preferencesDao;
  }

  /**
   * Names differ from targets here too. injectThemeDao stores the ThemeStore in modeStore, and
   * injectUserDao stores the ConsultationSettingsPreferences in dataStore.
   */
  public static void injectThemeDao(TodayFragment instance, ThemeStore themeDao) {
    instance.modeStore = themeDao;
  }
}
