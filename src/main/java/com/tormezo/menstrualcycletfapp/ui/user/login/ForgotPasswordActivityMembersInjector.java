/*
 * Sets the dependency fields of a ForgotPasswordActivity through static setters that callers
 * invoke one by one, because the interface method only throws.
 */
package com.tormezo.menstrualcycletfapp.ui.user.login;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class ForgotPasswordActivityMembersInjector implements MembersInjector<ForgotPasswordActivity> {
  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Components inject through the static methods below.
    throw new UnsupportedOperationException();
  }

  /**
   * This writes straight into apiService, so that field must stay reachable from this package.
   */
  public static void injectRestClient(ForgotPasswordActivity instance, ApiRouter restClient) {
    instance.apiService = restClient;
  }

  public static void injectUserRepository(ForgotPasswordActivity instance,
      MenstrualCyclePreferences userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
