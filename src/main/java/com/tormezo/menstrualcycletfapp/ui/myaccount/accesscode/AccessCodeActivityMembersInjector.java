/*
 * Injects the UserSessionPreferences into AccessCodeActivity: the static
 * injectAccessCodeRepository assigns it to the activity's repository field, while the interface
 * method injectMembers does nothing itself.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class AccessCodeActivityMembersInjector implements MembersInjector<AccessCodeActivity> {
  @Override
  public void injectMembers(AccessCodeActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectAccessCodeRepository(AccessCodeActivity instance,
      UserSessionPreferences accessCodeRepository) {
    instance.repository = accessCodeRepository;
  }
}
