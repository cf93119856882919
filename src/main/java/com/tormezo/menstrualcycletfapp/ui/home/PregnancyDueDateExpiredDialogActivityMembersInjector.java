/*
 * Static setters for the three fields of PregnancyDueDateExpiredDialogActivity: its settings
 * repository, event bus and pregnancy info repository. The component calls them with values it has
 * already null-checked.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class PregnancyDueDateExpiredDialogActivityMembersInjector
    implements MembersInjector<PregnancyDueDateExpiredDialogActivity> {

  @Override
  public void injectMembers(PregnancyDueDateExpiredDialogActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Writes the field directly, so it must stay reachable from this package; a second call replaces
   * the value.
   */
  public static void injectSettingsDao(PregnancyDueDateExpiredDialogActivity instance,
      MenstrualCyclePreferences settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectEventBus(PregnancyDueDateExpiredDialogActivity instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCycleDao(PregnancyDueDateExpiredDialogActivity instance,
      PregnancyInfoRepository pregnancyInfoRepository) {
    instance.pregnancyInfoRepository = pregnancyInfoRepository;
  }
}
