/*
 * Holds the field setters for EditPregnancyModeActivity: each static method assigns one dependency
 * to a package-visible field of the activity. The component that builds the activity must call
 * them before the activity reads those fields. Nothing here checks for null, so a null argument is
 * stored as is.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class EditPregnancyModeInjector implements MembersInjector<EditPregnancyModeActivity> {
  @Override
  public void injectMembers(EditPregnancyModeActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * The parameter name differs from the target field; the value lands in
   * menstrualCyclePreferences.
   */
  public static void injectDatabaseA(EditPregnancyModeActivity activity,
      MenstrualCyclePreferences updateRequestStore) {
    activity.menstrualCyclePreferences = updateRequestStore;
  }

  public static void injectStmDatabaseF(EditPregnancyModeActivity activity, CycleDao cycleDao) {
    activity.cycleDao = cycleDao;
  }

  /**
   * Stores the DayRecordDao in dayRecordDao, apart from the CycleDao that injectStmDatabaseF sets.
   */
  public static void injectStmDatabaseM(EditPregnancyModeActivity activity,
      DayRecordDao dayRecordDao) {
    activity.dayRecordDao = dayRecordDao;
  }

  public static void injectEventBus(EditPregnancyModeActivity activity, EventBus eventBus) {
    activity.eventBus = eventBus;
  }

  public static void injectDatabaseJ(EditPregnancyModeActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.pregnancyInfoDao = pregnancyInfoDao;
  }

  /**
   * Stores the CycleRecalcScheduler under the field cycleSyncHelper.
   */
  public static void injectSettings(EditPregnancyModeActivity activity,
      CycleRecalcScheduler cycleSyncHelper) {
    activity.cycleSyncHelper = cycleSyncHelper;
  }
}
