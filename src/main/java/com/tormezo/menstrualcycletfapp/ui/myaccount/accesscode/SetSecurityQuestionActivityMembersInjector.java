/*
 * Used by SetSecurityQuestionComponentImpl to fill SetSecurityQuestionActivity's package-private
 * accessCodeRepository field through the static injectAccessCodeRepository; injectMembers does not
 * touch the instance.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class SetSecurityQuestionActivityMembersInjector implements MembersInjector<SetSecurityQuestionActivity> {
  @Override
  public void injectMembers(SetSecurityQuestionActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectAccessCodeRepository(SetSecurityQuestionActivity instance,
      UserSessionPreferences accessCodeRepository) {
    instance.accessCodeRepository = accessCodeRepository;
  }
}
