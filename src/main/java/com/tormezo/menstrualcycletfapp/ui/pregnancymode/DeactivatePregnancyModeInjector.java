/*
 * Writes three dependencies straight into fields of DeactivatePregnancyModeActivity, one field per
 * static method. Whatever component builds the activity passes each value to these setters, so the
 * target fields must stay visible from this package. No argument is checked, so a null is stored
 * as given.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class DeactivatePregnancyModeInjector implements MembersInjector<DeactivatePregnancyModeActivity> {
  @Override
  public void injectMembers(DeactivatePregnancyModeActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Sets the cycleDao field; calling it again overwrites the earlier value.
   */
  public static void injectStmDatabaseF(DeactivatePregnancyModeActivity activity,
      CycleDao cycleDao) {
    activity.cycleDao = cycleDao;
  }

  public static void injectEventBus(DeactivatePregnancyModeActivity activity,
      EventBus eventBus) {
    activity.eventBus = eventBus;
  }

  public static void injectDatabaseJ(DeactivatePregnancyModeActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.pregnancyInfoDao = pregnancyInfoDao;
  }
}
