package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

/**
 * Only apiService and userSession are written here. No other field of ChangePasswordActivity
 * is touched, and injectMembers writes nothing at all.
 */
public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectRestService(ChangePasswordActivity instance,
      ApiRouter restService) {
    instance.apiService = restService;
  }

  public static void injectUserRepository(ChangePasswordActivity instance,
      UserSessionPreferences userRepository) {
    instance.userSession = userRepository;
  }
}
