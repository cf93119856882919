/*
 * Assigns the four dependencies of PregnancyModeActivity into its fields.
 * PregnancyModeComponentFactory calls all four static methods while injecting, and none of them
 * checks for null.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class PregnancyModeInjector implements MembersInjector<PregnancyModeActivity> {
  @Override
  public void injectMembers(PregnancyModeActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Gets the CycleDao from the factory's getStmRecordDao().
   */
  public static void injectStmDatabaseF(PregnancyModeActivity activity, CycleDao cycleDao) {
    activity.cycleDao = cycleDao;
  }

  public static void injectEventBus(PregnancyModeActivity activity, EventBus eventBus) {
    activity.eventBus = eventBus;
  }

  /**
   * Receives the PregnancyInfoRepository that the factory reads from getDayDao().
   */
  public static void injectDatabaseJ(PregnancyModeActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.pregnancyInfoDao = pregnancyInfoDao;
  }

  /**
   * The CycleRecalcScheduler parameter is stored in cycleSyncHelper; the factory obtains it from
   * getUpgradeStore().
   */
  public static void injectSettings(PregnancyModeActivity activity,
      CycleRecalcScheduler cycleSyncHelper) {
    activity.cycleSyncHelper = cycleSyncHelper;
  }
}
