/*
 * Sets the activity's `dao` field from outside the activity. `injectMembers` does nothing, so the
 * field is filled only when code such as `DaggerAddAveragePeriodLengthComponent` calls the static
 * `injectUserRepository` directly.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class AddAveragePeriodLengthActivityMembersInjector implements MembersInjector<AddAveragePeriodLengthActivity> {
  @Override
  public void injectMembers(AddAveragePeriodLengthActivity instance) {
    // Injection goes through the static method below.
  }

  public static void injectUserRepository(AddAveragePeriodLengthActivity instance,
      UserSessionPreferences dao) {
    instance.dao = dao;
  }
}
