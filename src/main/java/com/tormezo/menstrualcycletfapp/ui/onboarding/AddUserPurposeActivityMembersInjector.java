/*
 * Writes the `UserSessionPreferences` into `AddUserPurposeActivity.userPrefs` through the static
 * `injectUserRepository`. `injectMembers` does nothing, so only a direct call of that static fills
 * the field.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class AddUserPurposeActivityMembersInjector implements MembersInjector<AddUserPurposeActivity> {
  @Override
  public void injectMembers(AddUserPurposeActivity instance) {
    // Injection goes through the static method below.
  }

  public static void injectUserRepository(AddUserPurposeActivity instance, UserSessionPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
