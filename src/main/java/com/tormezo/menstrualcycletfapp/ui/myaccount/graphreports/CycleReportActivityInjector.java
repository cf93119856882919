package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

/**
 * Dagger helpers that write the cycle DAO and session preferences straight into
 * CycleReportActivity's non-private fields.
 */
public final class CycleReportActivityInjector implements MembersInjector<CycleReportActivity> {
  public static void injectCycleDao(CycleReportActivity instance, CycleDao cycleDao) {
    instance.cycleDao = cycleDao;
  }

  public static void injectUserSessionPreferences(CycleReportActivity instance,
      UserSessionPreferences userSessionPreferences) {
    instance.userSessionPreferences = userSessionPreferences;
  }
}
