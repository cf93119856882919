/*
 * Static setters that assign MainActivity's dependencies directly to its fields, one per setter.
 * They do no checks; MainActivityComponentImpl null-checks values before calling them.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Accesses MainActivity fields by name from this package, so those fields must not become private
 * and renames must be made here too.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

  @Override
  public void injectMembers(MainActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Setter names differ from the fields they fill: the ApiRouter goes into apiClient.
   */
  public static void injectRestService(MainActivity instance, ApiRouter restService) {
    instance.apiClient = restService;
  }

  public static void injectSettingsDao(
      MainActivity instance, MenstrualCyclePreferences settingsRepository) {
    instance.preferences = settingsRepository;
  }

  /**
   * The ConsultationSettingsPreferences goes into databaseHelper.
   */
  public static void injectUserDao(MainActivity instance, ConsultationSettingsPreferences userDao) {
    instance.databaseHelper = userDao;
  }

  public static void injectStmDao(MainActivity instance, CycleDao stmDao) {
    instance.cycleRepository = stmDao;
  }

  public static void injectStmSyncer(MainActivity instance, DayRecordDao stmSyncer) {
    instance.dayRecordRepository = stmSyncer;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCycleDao(MainActivity instance, PregnancyInfoRepository cycleDao) {
    instance.pregnancyRepository = cycleDao;
  }

  /**
   * The CycleRecalcScheduler is stored as guestUserManager.
   */
  public static void injectAnalyticsSender(
      MainActivity instance, CycleRecalcScheduler analyticsSender) {
    instance.guestUserManager = analyticsSender;
  }

  public static void injectPregnancyDao(
      MainActivity instance, SyncStateStore pregnancyDao) {
    // The SyncStateStore is stored as userSettingsRepository.
    instance.userSettingsRepository = pregnancyDao;
  }

  public static void injectPreferencesDao(
      MainActivity instance, UserSessionPreferences preferencesDao) {
    instance.userRepository = preferencesDao;
  }
}
