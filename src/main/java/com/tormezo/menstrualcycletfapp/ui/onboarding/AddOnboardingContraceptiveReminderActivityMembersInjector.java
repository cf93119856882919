/*
 * Writes five dependencies into the onboarding contraceptive reminder activity, one static method
 * per field, each a plain field write with no null check. `injectMembers` is empty, so these
 * statics are the only path in. `DaggerContraceptiveReminderComponent` calls all five after the
 * shared reminder activity's injector has filled its own fields.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import cycle.logic.CycleRecalcScheduler;

import dagger.MembersInjector;

public final class AddOnboardingContraceptiveReminderActivityMembersInjector implements MembersInjector<AddOnboardingContraceptiveReminderActivity> {
  @Override
  public void injectMembers(AddOnboardingContraceptiveReminderActivity instance) {
    // Injection goes through the static methods below.
  }

  public static void injectRestApi(AddOnboardingContraceptiveReminderActivity instance,
      ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocalDatabase(AddOnboardingContraceptiveReminderActivity instance,
      MenstrualCyclePreferences settingsStore) {
    instance.settingsStore = settingsStore;
  }

  /**
   * Whatever the method name suggests, this stores the `DayRecordDao` in `dayRecordStore`. The
   * component passes it the same `getStmCycleDao()` source that it also hands to the shared
   * injector's `injectStmDao`.
   */
  public static void injectReminderManager(AddOnboardingContraceptiveReminderActivity instance,
      DayRecordDao dayRecordStore) {
    instance.dayRecordStore = dayRecordStore;
  }

  /**
   * The `CycleRecalcScheduler` lands in the field named `dayRecordRepository`; the component takes
   * it from `getUpgradeStore()`.
   */
  public static void injectWorkScheduler(AddOnboardingContraceptiveReminderActivity instance,
      CycleRecalcScheduler dayRecordRepository) {
    instance.dayRecordRepository = dayRecordRepository;
  }

  public static void injectUserRepository(AddOnboardingContraceptiveReminderActivity instance,
      UserSessionPreferences userRepository) {
    instance.userRepository = userRepository;
  }
}
