/*
 * Assigns four dependencies into fields of UpdateUserPurposeActivity through static methods, one
 * assignment each and no null checks. injectMembers sets nothing, so callers must use the static
 * methods.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

public final class UpdateUserPurposeActivityMembersInjector implements MembersInjector<UpdateUserPurposeActivity> {
  @Override
  public void injectMembers(UpdateUserPurposeActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectRestService(UpdateUserPurposeActivity instance,
      ApiRouter restService) {
    instance.apiService = restService;
  }

  public static void injectUserRepository(UpdateUserPurposeActivity instance,
      UserSessionPreferences userRepository) {
    // Stores the reference as passed, so a null argument is stored as null.
    instance.userSession = userRepository;
  }

  public static void injectUserDatabase(UpdateUserPurposeActivity instance,
      PregnancyInfoRepository userDatabase) {
    // pregnancyInfoDao receives a PregnancyInfoRepository.
    instance.pregnancyInfoDao = userDatabase;
  }

  public static void injectStmDatabase(UpdateUserPurposeActivity instance,
      CycleDao stmDatabase) {
    // Each call overwrites whatever CycleDao the field held before.
    instance.cycleDao = stmDatabase;
  }
}
