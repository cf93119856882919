package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class EditPregnancyModeInjector implements MembersInjector<EditPregnancyModeActivity> {
  public static void injectDatabaseA(EditPregnancyModeActivity activity,
      MenstrualCyclePreferences updateRequestStore) {
    activity.K = updateRequestStore;
  }

  public static void injectStmDatabaseF(EditPregnancyModeActivity activity, CycleDao cycleDao) {
    activity.G = cycleDao;
  }

  public static void injectStmDatabaseM(EditPregnancyModeActivity activity,
      DayRecordDao dayRecordDao) {
    activity.H = dayRecordDao;
  }

  public static void injectEventBus(EditPregnancyModeActivity activity, EventBus eventBus) {
    activity.J = eventBus;
  }

  public static void injectDatabaseJ(EditPregnancyModeActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.F = pregnancyInfoDao;
  }

  public static void injectSettings(EditPregnancyModeActivity activity,
      CycleRecalcScheduler cycleSyncHelper) {
    activity.I = cycleSyncHelper;
  }
}
