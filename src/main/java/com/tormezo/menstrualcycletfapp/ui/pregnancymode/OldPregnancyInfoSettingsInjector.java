/*
 * Assigns the five dependencies of OldPregnancyInfoSettingsActivity, one field per static method.
 * OldPregnancyInfoComponentFactory calls all five from its inject path, taking each value from
 * AppComponent.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class OldPregnancyInfoSettingsInjector implements MembersInjector<OldPregnancyInfoSettingsActivity> {
  @Override
  public void injectMembers(OldPregnancyInfoSettingsActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Receives the CycleDao that the factory reads from getStmRecordDao().
   */
  public static void injectStmDatabaseF(OldPregnancyInfoSettingsActivity activity,
      CycleDao cycleDao) {
    activity.cycleDao = cycleDao;
  }

  /**
   * The DayRecordDao goes into the field named pregnancyStore, not dayRecordDao; the factory
   * passes getStmCycleDao() here.
   */
  public static void injectStmDatabaseM(OldPregnancyInfoSettingsActivity activity,
      DayRecordDao dayRecordDao) {
    activity.pregnancyStore = dayRecordDao;
  }

  public static void injectEventBus(OldPregnancyInfoSettingsActivity activity,
      EventBus eventBus) {
    activity.eventBus = eventBus;
  }

  public static void injectDatabaseJ(OldPregnancyInfoSettingsActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.pregnancyInfoDao = pregnancyInfoDao;
  }

  /**
   * The CycleRecalcScheduler comes from the factory's getUpgradeStore() provision and is stored in
   * cycleSyncHelper.
   */
  public static void injectSettings(OldPregnancyInfoSettingsActivity activity,
      CycleRecalcScheduler cycleSyncHelper) {
    activity.cycleSyncHelper = cycleSyncHelper;
  }
}
