package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class PregnancyModeInjector implements MembersInjector<PregnancyModeActivity> {
  public static void injectStmDatabaseF(PregnancyModeActivity activity, CycleDao cycleDao) {
    activity.G = cycleDao;
  }

  public static void injectEventBus(PregnancyModeActivity activity, EventBus eventBus) {
    activity.I = eventBus;
  }

  public static void injectDatabaseJ(PregnancyModeActivity activity,
      PregnancyInfoRepository pregnancyInfoDao) {
    activity.F = pregnancyInfoDao;
  }

  public static void injectSettings(PregnancyModeActivity activity,
      CycleRecalcScheduler cycleSyncHelper) {
    activity.H = cycleSyncHelper;
  }
}
