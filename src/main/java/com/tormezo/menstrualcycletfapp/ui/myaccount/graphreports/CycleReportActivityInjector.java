/*
 * Dagger members injector for CycleReportActivity with an empty injectMembers. The component calls
 * the two static methods instead, which store the CycleDao in cycleRepository and the
 * UserSessionPreferences in cycleBasicInfoRepository.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

public final class CycleReportActivityInjector implements MembersInjector<CycleReportActivity> {
  @Override
  public void injectMembers(CycleReportActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectCycleDao(CycleReportActivity instance, CycleDao cycleDao) {
    instance.cycleRepository = cycleDao;
  }

  public static void injectUserSessionPreferences(CycleReportActivity instance,
      UserSessionPreferences userSessionPreferences) {
    instance.cycleBasicInfoRepository = userSessionPreferences;
  }
}
