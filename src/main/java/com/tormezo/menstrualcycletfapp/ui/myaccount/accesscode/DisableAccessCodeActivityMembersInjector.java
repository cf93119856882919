/*
 * Assigns DisableAccessCodeActivity's package-private accessCodeRepository field through the
 * static injectAccessCodeRepository, which works because both classes share a package;
 * injectMembers makes no change.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

public final class DisableAccessCodeActivityMembersInjector implements MembersInjector<DisableAccessCodeActivity> {
  @Override
  public void injectMembers(DisableAccessCodeActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectAccessCodeRepository(DisableAccessCodeActivity instance,
      UserSessionPreferences accessCodeRepository) {
    instance.accessCodeRepository = accessCodeRepository;
  }
}
