/*
 * Writes eight dependencies into the pregnancy due-date onboarding activity, one static setter per
 * field. `injectMembers` is empty, so whatever component injects this activity must call the
 * statics itself. Two pairs are easy to confuse: `injectPregnancyInfoStore` takes a
 * `PregnancyInfoRepository` while `injectPregnancyStore` takes `StmPreferences`, and
 * `injectWorkScheduler` puts a `CycleRecalcScheduler` into the field named `dayRecordRepository`.
 * No setter checks for null, and calling one twice simply overwrites the field.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import cycle.logic.CycleRecalcScheduler;

import dagger.MembersInjector;

public final class AddPregnancyDueDateActivityMembersInjector implements MembersInjector<AddPregnancyDueDateActivity> {
  @Override
  public void injectMembers(AddPregnancyDueDateActivity instance) {
    // Injection goes through the static methods below.
  }

  public static void injectRestApi(AddPregnancyDueDateActivity instance, ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocalDatabase(AddPregnancyDueDateActivity instance,
      MenstrualCyclePreferences settingsStore) {
    instance.settingsStore = settingsStore;
  }

  /**
   * `periodStore` holds the `CycleDao`; the `DayRecordDao` goes separately to `dayRecordStore`
   * through the next setter.
   */
  public static void injectPeriodStore(AddPregnancyDueDateActivity instance, CycleDao periodStore) {
    instance.periodStore = periodStore;
  }

  public static void injectDayRecordStore(AddPregnancyDueDateActivity instance,
      DayRecordDao dayRecordStore) {
    instance.dayRecordStore = dayRecordStore;
  }

  public static void injectPregnancyInfoStore(AddPregnancyDueDateActivity instance,
      PregnancyInfoRepository pregnancyInfoStore) {
    instance.pregnancyInfoStore = pregnancyInfoStore;
  }

  public static void injectWorkScheduler(AddPregnancyDueDateActivity instance,
      CycleRecalcScheduler dayRecordRepository) {
    instance.dayRecordRepository = dayRecordRepository;
  }

  /**
   * The `StmPreferences` object ends up in `pregnancyStore`, not in `pregnancyInfoStore`.
   */
  public static void injectPregnancyStore(AddPregnancyDueDateActivity instance,
      StmPreferences pregnancyStore) {
    instance.pregnancyStore = pregnancyStore;
  }

  public static void injectUserRepository(AddPregnancyDueDateActivity instance,
      UserSessionPreferences userRepository) {
    instance.userRepository = userRepository;
  }
}
