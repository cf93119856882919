/*
 * Assigns the four injected fields of UpgradeToPaulaActivity directly, through static methods that
 * DaggerUpgradeToPaulaComponent calls once per dependency. The class sits in the activity's
 * package because those fields are package-private. Values are not null-checked here; the
 * component checks each one before passing it in.
 */
package com.tormezo.menstrualcycletfapp.ui.upgradeapp;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class UpgradeToPaulaActivity_MembersInjector
  implements MembersInjector<UpgradeToPaulaActivity> {

  /**
   * Calling this through the MembersInjector interface leaves every field of the activity
   * untouched.
   */
  @Override
  public void injectMembers(UpgradeToPaulaActivity instance) {
    // The component injects through the static methods below.
  }

  /**
   * Overwrites any earlier value, so calling it again simply replaces the reference.
   */
  public static void injectUserRepository(
    UpgradeToPaulaActivity instance, UserSessionPreferences userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectApiService(
    UpgradeToPaulaActivity instance, ApiRouter apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppSettings(
    UpgradeToPaulaActivity instance, SyncStateStore appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectLocaleStore(
    UpgradeToPaulaActivity instance, MenstrualCyclePreferences localeStore) {
    instance.localeStore = localeStore;
  }
}
