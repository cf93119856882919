package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class OldPregnancyInfoSettingsInjector implements MembersInjector<OldPregnancyInfoSettingsActivity> {
  public static void injectStmDatabaseF(OldPregnancyInfoSettingsActivity activity,
      CycleDao cycleDao) {
    activity.G = cycleDao;
  }

  public static void injectStmDatabaseM(OldPregnancyInfoSettingsActivity activity,
      DayRecordDao dayRecordDao) {
    activity.H = dayRecordDao;
  }

  public static void injectEventBus(OldPregnancyInfoSettingsActivity activity,
      EventBus eventBus) {
    activity.J = eventBus;
  }

  public static void injectDatabaseJ(OldPregnancyInfoSettingsActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.F = pregnancyInfoDao;
  }

  public static void injectSettings(OldPregnancyInfoSettingsActivity activity,
      CycleRecalcScheduler cycleSyncHelper) {
    activity.I = cycleSyncHelper;
  }
}
