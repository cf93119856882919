/*
 * Gives SetAccessCodeComponentImpl its way into SetAccessCodeActivity: the static
 * injectAccessCodeRepository assigns the package-private accessCodeRepository field, and
 * injectMembers leaves the instance untouched.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class SetAccessCodeActivityMembersInjector implements MembersInjector<SetAccessCodeActivity> {
  @Override
  public void injectMembers(SetAccessCodeActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectAccessCodeRepository(SetAccessCodeActivity instance,
      UserSessionPreferences accessCodeRepository) {
    instance.accessCodeRepository = accessCodeRepository;
  }
}
