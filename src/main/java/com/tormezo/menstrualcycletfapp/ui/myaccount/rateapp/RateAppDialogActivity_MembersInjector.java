/*
 * Assigns RateAppDialogActivity's three package-private @Inject fields.
 * DaggerRateAppDialogComponent calls these static methods one at a time. injectMembers itself does
 * nothing, so code holding only a MembersInjector reference would leave the fields unset.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

public final class RateAppDialogActivity_MembersInjector implements MembersInjector<RateAppDialogActivity> {
   @Override
   public void injectMembers(RateAppDialogActivity instance) {
      // The component injects through the static methods below.
   }

   public static void injectApiService(RateAppDialogActivity activity, ApiRouter apiService) {
      activity.apiService = apiService;
   }

   public static void injectAppPreferences(RateAppDialogActivity activity, MenstrualCyclePreferences appPreferences) {
      activity.appPreferences = appPreferences;
   }

   public static void injectUserSession(RateAppDialogActivity activity, UserSessionPreferences userSession) {
      activity.userSession = userSession;
   }
}
