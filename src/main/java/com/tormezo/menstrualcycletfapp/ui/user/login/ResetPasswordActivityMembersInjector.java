/*
 * Sets the API router and the session preferences of a ResetPasswordActivity through two static
 * setters. The interface method throws, so callers must use these setters directly.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {
  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Components inject through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectRestClient(ResetPasswordActivity instance, ApiRouter restClient) {
    instance.apiService = restClient;
  }

  /**
   * This writes userSessionStore, the field where the activity holds its session preferences.
   */
  public static void injectAppDatabase(ResetPasswordActivity instance,
      UserSessionPreferences preferences) {
    instance.userSessionStore = preferences;
  }
}
