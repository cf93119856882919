/*
 * Dagger members injector for CycleDurationGraphActivity. injectMembers does nothing; the
 * component instead calls the static methods directly, and each one writes a single field of the
 * activity. The field names differ from the injected types: the DayRecordDao goes into
 * periodSettingsRepository and the UserSessionPreferences into cycleBasicInfoRepository. A renamed
 * field must therefore be changed here too.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class CycleDurationGraphInjector implements MembersInjector<CycleDurationGraphActivity> {
  @Override
  public void injectMembers(CycleDurationGraphActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectCycleDao(CycleDurationGraphActivity instance, CycleDao cycleDao) {
    instance.cycleRepository = cycleDao;
  }

  public static void injectDayRecordStore(CycleDurationGraphActivity instance, DayRecordDao dayRecordStore) {
    instance.periodSettingsRepository = dayRecordStore;
  }

  public static void injectPregnancyInfoRepository(CycleDurationGraphActivity instance,
      PregnancyInfoRepository pregnancyInfoRepository) {
    instance.pregnancyInfoRepository = pregnancyInfoRepository;
  }

  public static void injectUserSessionPreferences(CycleDurationGraphActivity instance,
      UserSessionPreferences userSessionPreferences) {
    instance.cycleBasicInfoRepository = userSessionPreferences;
  }
}
