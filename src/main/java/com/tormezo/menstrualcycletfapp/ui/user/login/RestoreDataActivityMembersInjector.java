/*
 * Sets seven dependency fields of a RestoreDataActivity through static setters, each writing
 * exactly one field. The interface method only throws, so a component must call the setters it
 * needs itself. Setter, parameter and field names differ in places, so rely on each body to see
 * which field is written.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.MembersInjector;

public final class RestoreDataActivityMembersInjector implements MembersInjector<RestoreDataActivity> {
  @Override
  public void injectMembers(RestoreDataActivity instance) {
    // Components inject through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectRestClient(RestoreDataActivity instance, ApiRouter restClient) {
    instance.api = restClient;
  }

  /**
   * The CoursePreferences goes into the courseDao field.
   */
  public static void injectUserDao(RestoreDataActivity instance, CoursePreferences userDao) {
    instance.courseDao = userDao;
  }

  /**
   * The DayRecordDao goes into the dayRecordDao field.
   */
  public static void injectStmStore(RestoreDataActivity instance,
      DayRecordDao dayRecordDao) {
    instance.dayRecordDao = dayRecordDao;
  }

  /**
   * The PregnancyInfoRepository goes into the cycleDao field.
   */
  public static void injectCycleDao(RestoreDataActivity instance,
      PregnancyInfoRepository cycleDao) {
    instance.cycleDao = cycleDao;
  }

  public static void injectSyncManager(RestoreDataActivity instance,
      CycleRecalcScheduler syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * The StmPreferences goes into the userSettings field.
   */
  public static void injectStmRepository(RestoreDataActivity instance,
      StmPreferences userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectSessionStore(RestoreDataActivity instance,
      SyncStateStore localDataStore) {
    instance.localDataStore = localDataStore;
  }
}
