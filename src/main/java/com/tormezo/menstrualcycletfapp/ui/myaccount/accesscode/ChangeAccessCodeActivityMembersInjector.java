/*
 * Does the same job as the AccessCodeActivity injector, for ChangeAccessCodeActivity: only the
 * static injectAccessCodeRepository writes the activity's repository field, and injectMembers
 * leaves the instance unchanged.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class ChangeAccessCodeActivityMembersInjector implements MembersInjector<ChangeAccessCodeActivity> {
  @Override
  public void injectMembers(ChangeAccessCodeActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectAccessCodeRepository(ChangeAccessCodeActivity instance,
      UserSessionPreferences accessCodeRepository) {
    instance.repository = accessCodeRepository;
  }
}
