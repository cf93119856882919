/*
 * Stores five dependencies into package-visible fields of BackUpDataActivity through static
 * methods, each a single assignment with no null check of its own. The component calls them with
 * values it has already null-checked.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class BackUpDataActivityMembersInjector implements MembersInjector<BackUpDataActivity> {
  /**
   * Leaves every field as it was, so this injector has an effect only through its static methods.
   */
  @Override
  public void injectMembers(BackUpDataActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * The activity holds the DayRecordDao the caller passes in, not a copy.
   */
  public static void injectStmUserDao(BackUpDataActivity instance,
      DayRecordDao stmUserDao) {
    instance.dayRecordDao = stmUserDao;
  }

  public static void injectUserDatabase(BackUpDataActivity instance,
      PregnancyInfoRepository userDatabase) {
    instance.pregnancyInfoDao = userDatabase;
  }

  /**
   * The component passes the CycleDao it gets from getStmRecordDao.
   */
  public static void injectStmDatabase(BackUpDataActivity instance, CycleDao stmDatabase) {
    instance.cycleDao = stmDatabase;
  }

  public static void injectSettingsStore(BackUpDataActivity instance,
      SyncStateStore settingsStore) {
    // settingsStore is the SyncStateStore the component takes from getPregnancyDao; each call
    // overwrites localStore.
    instance.localStore = settingsStore;
  }

  public static void injectRestService(BackUpDataActivity instance, ApiRouter restService) {
    instance.apiService2 = restService;
  }
}
